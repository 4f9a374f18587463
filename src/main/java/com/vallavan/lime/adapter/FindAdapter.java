/*
 * Binds article rows with a title, an introduction and a picture, and opens FindDetailsActivity
 * for the tapped article.
 */
package com.vallavan.lime.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.vallavan.lime.R;
import com.vallavan.lime.activity.FindDetailsActivity;
import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.base.adapter.ViewHolder;
import com.vallavan.timolib.bean.ArticalBean;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.GlideUtils;

import java.util.List;

public class FindAdapter extends BaseAdapter<ArticalBean> {
    public FindAdapter(Context context, int layoutId, List<ArticalBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ArticalBean bean, int position) {
        // The whole ArticalBean captured by this bind is handed over through
        // setParams().setArtical before the activity starts, so a reused row opens the article it
        // currently shows.
        holder.setOnClickListener(R.id.find_item_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setParams().setArtical(bean);
                startActivity(FindDetailsActivity.class);
            }
        });
        // Title, introduction and picture are each set only when non-empty, and the picture is
        // loaded through GlideUtils into find_item_pic.
        if (BaseTools.getInstance().isNotEmpty(bean.getFindTitle())) {
            holder.setText(R.id.find_item_name, bean.getFindTitle());
        }
        if (BaseTools.getInstance().isNotEmpty(bean.getFindIntroduction())) {
            holder.setText(R.id.find_item_content, bean.getFindIntroduction());
        }
        if (BaseTools.getInstance().isNotEmpty(bean.getFindImgUrl())) {
            GlideUtils.getInstance().load(mContext, bean.getFindImgUrl(), (ImageView) holder.getView(R.id.find_item_pic));
        }
    }
}
