/*
 * Shows each followed landlord as a row with nickname and avatar, and opens that landlord's page
 * on tap. convert sets the click action first and then fills the name and avatar only when they
 * are non-empty.
 */
package com.vallavan.lime.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.vallavan.lime.R;
import com.vallavan.lime.activity.LandlordActivity;
import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.bean.LandlordBean;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.GlideUtils;

import java.util.List;

public class MineAttentionAdapter extends BaseAdapter<LandlordBean> {


    public MineAttentionAdapter(Context context, int layoutId, List<LandlordBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.vallavan.timolib.base.adapter.ViewHolder holder, final LandlordBean bean, int position) {
        holder.setOnClickListener(R.id.item_mine_attention_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The landlord id is checked when the row is tapped, not when it is bound, so
                    // a row without an id stays tappable but starts nothing.
                    if (BaseTools.getInstance().isNotEmpty(bean.getLandlordId())){
                        setParams().setLandlordId(bean.getLandlordId());
                        startActivity(LandlordActivity.class);
                    }
            }
        });
        if (BaseTools.getInstance().isNotEmpty(bean.getLandlordNickName())) {
            holder.setText(R.id.item_mine_attention_name, bean.getLandlordNickName());
        }

        // With no avatar URL the photo view is not loaded and keeps whatever image it had.
        if (BaseTools.getInstance().isNotEmpty(bean.getLandlordImg())) {
            GlideUtils.getInstance().load(mContext, bean.getLandlordImg(), (ImageView) holder.getView(R.id.item_mine_attention_photo));
        }
    }


}
