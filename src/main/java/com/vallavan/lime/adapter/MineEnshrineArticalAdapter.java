/*
 * Shows each saved article as a row with title, introduction and image, and opens the article
 * details screen on tap. Unlike the house rows, the whole article object is handed over rather
 * than an id.
 */
package com.vallavan.lime.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.vallavan.lime.R;
import com.vallavan.lime.activity.FindDetailsActivity;
import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.bean.ArticalBean;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.GlideUtils;

import java.util.List;

public class MineEnshrineArticalAdapter extends BaseAdapter<ArticalBean> {


    public MineEnshrineArticalAdapter(Context context, int layoutId, List<ArticalBean> datas) {
        super(context, layoutId, datas);
    }

    @Override

    protected void convert(com.vallavan.timolib.base.adapter.ViewHolder holder, final ArticalBean bean, int position) {
        holder.setOnClickListener(R.id.item_mine_enshrine_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full bean goes through setParams().setArtical before the details screen
                // starts, so that screen works from this row's object.
                setParams().setArtical(bean);
                startActivity(FindDetailsActivity.class);
            }
        });
        if (BaseTools.getInstance().isNotEmpty(bean.getFindTitle())) {
            holder.setText(R.id.item_mine_enshrine_name, bean.getFindTitle());
        }
        if (BaseTools.getInstance().isNotEmpty(bean.getFindIntroduction())) {
            holder.setText(R.id.introduction, bean.getFindIntroduction());
        }
        // The image load is unconditional, so an article with no image URL still reaches
        // GlideUtils.
        GlideUtils.getInstance().load(mContext, bean.getFindImgUrl(), (ImageView) holder.getView(R.id.item_mine_enshrine_photo));
    }


}
