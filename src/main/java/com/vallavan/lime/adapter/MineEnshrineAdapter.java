/*
 * Binds each saved house into a row with name, price, type, score and photo, and opens the house
 * profile for its room when the row is tapped. convert writes the text fields only when they are
 * non-empty but loads the photo for every row.
 */
package com.vallavan.lime.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.vallavan.lime.R;
import com.vallavan.lime.activity.HouseProfileActivity;
import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.bean.HouseBean;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.GlideUtils;

import java.util.List;

public class MineEnshrineAdapter extends BaseAdapter<HouseBean> {


    public MineEnshrineAdapter(Context context, int layoutId, List<HouseBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.vallavan.timolib.base.adapter.ViewHolder holder, final HouseBean bean, int position) {
        holder.setOnClickListener(R.id.item_mine_enshrine_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The room id is set through setParams() before the profile screen starts; the
                    // listener captures the bean bound in this call, so each tap follows the entry
                    // the row currently shows.
                    setParams().setId(bean.getRoomId());
                startActivity(HouseProfileActivity.class);
            }
        });
        if (BaseTools.getInstance().isNotEmpty(bean.getRoomName())) {
            holder.setText(R.id.item_mine_enshrine_name, bean.getRoomName());
        }
        if (BaseTools.getInstance().isNotEmpty(bean.getNormalPrice())) {
            // Price "88" appears as "¥88" with no suffix after it, unlike the landlord house rows.
            holder.setText(R.id.item_mine_enshrine_price, "¥" + bean.getNormalPrice());
        }
        if (BaseTools.getInstance().isNotEmpty(bean.getRoomTypeName())) {
            holder.setText(R.id.item_mine_enshrine_classify, bean.getRoomTypeName());
        }

        if (BaseTools.getInstance().isNotEmpty(bean.getEvaluateScore())) {
            holder.setText(R.id.item_mine_enshrine_grade, bean.getEvaluateScore() + mContext.getString(R.string.fen));
        }
        // This load runs for every row, even when getImgUrls() is empty or null; what happens then
        // is left to GlideUtils.
        GlideUtils.getInstance().load(mContext, bean.getImgUrls(), (ImageView) holder.getView(R.id.item_mine_enshrine_photo));

    }


}
