/*
 * Lists common guests with name and ID number, and marks at most one row as chosen through one
 * stored position. The caller sets that position with setSelection, which asks for every row to be
 * redrawn, and convert compares each row's position with it to pick the selected or normal icon.
 */
package com.vallavan.lime.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.vallavan.lime.R;
import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.bean.CommonGuestBean;
import com.vallavan.timolib.utils.BaseTools;

import java.util.List;

public class SelectCommonUserAdapter extends BaseAdapter<CommonGuestBean> {
    /**
     * 记录当前选中的position的值
     */
    private int selected = -1;

    public SelectCommonUserAdapter(Context context, int layoutId, List<CommonGuestBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.vallavan.timolib.base.adapter.ViewHolder holder, final CommonGuestBean bean, int position) {
        ImageView iv_status = (ImageView) holder.getView(R.id.item_choice_comment_guest_status);
        // The starting value -1 matches no row, so nothing is marked until setSelection runs;
        // after setSelection(2) only the row at position 2 shows the selected icon.
        if (selected == position) {
            iv_status.setImageResource(R.drawable.icon_choice_selected);
        } else {
            iv_status.setImageResource(R.drawable.icon_choice_normal);
        }
        // Both branches write the text, so a reused row never keeps the previous guest's name or
        // ID.
        if (BaseTools.getInstance().isNotEmpty(bean.getCpRealName())) {
            holder.setText(R.id.item_choice_comment_guest_name, bean.getCpRealName());
        } else {
            holder.setText(R.id.item_choice_comment_guest_name, "");
        }
        if (BaseTools.getInstance().isNotEmpty(bean.getCpIdCards())) {
            holder.setText(R.id.item_choice_comment_guest_identification, bean.getCpIdCards());
        } else {
            holder.setText(R.id.item_choice_comment_guest_identification, "");
        }

    }

    /**
     * 设置某个position为选中状态
     *
     * @param position
     */
    public void setSelection(int position) {
        this.selected = position;
        // The refresh rebinds the visible rows, which resets the icon on the row chosen before to
        // normal.
        notifyDataSetChanged();
    }
}
