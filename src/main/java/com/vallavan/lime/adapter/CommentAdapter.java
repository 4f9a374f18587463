/*
 * Binds a comment row's name, comment text and creation time from a CommentBean.
 */
package com.vallavan.lime.adapter;

import android.content.Context;

import com.vallavan.lime.R;
import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.base.adapter.ViewHolder;
import com.vallavan.timolib.bean.CommentBean;
import com.vallavan.timolib.utils.BaseTools;

import java.util.List;

public class CommentAdapter extends BaseAdapter<CommentBean> {

    public CommentAdapter(Context context, int layoutId, List<CommentBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CommentBean bean, int position) {

        // Name and comment are written only when non-empty; otherwise the view keeps its current
        // text.
        if (BaseTools.getInstance().isNotEmpty(bean.getName())) {
            holder.setText(R.id.item_comment_name, bean.getName());
        }

        if (BaseTools.getInstance().isNotEmpty(bean.getComment())) {
            holder.setText(R.id.item_comment_content, bean.getComment());
        }

        // The time is written on every bind, formatted from getCreateTime by BaseTools.getTime.
        holder.setText(R.id.item_comment_time, BaseTools.getInstance().getTime(bean.getCreateTime()));
    }


}
