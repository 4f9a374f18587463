package com.vallavan.lime.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.vallavan.lime.R;
import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.base.adapter.ViewHolder;
import com.vallavan.timolib.bean.CommonGuestBean;
import com.vallavan.timolib.manager.AppManager;
import com.vallavan.timolib.utils.BaseTools;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChoiceCommonGuestAdapter extends BaseAdapter<CommonGuestBean> {
    /**
     * Positions of the selected rows; a reused row view takes its state from here.
     */
    private Set<Integer> mSelected = new HashSet<>();

    public ChoiceCommonGuestAdapter(Context context, int layoutId, List<CommonGuestBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, CommonGuestBean bean, final int position) {
        // Selection is kept by position in mSelected and shown by the status ImageView's selected
        // flag, which flips on each tap. Every flip reports the row position to AppManager with
        // "add" or "subtract".
        ImageView status = (ImageView) holder.getView(R.id.item_choice_comment_guest_status);
        status.setSelected(mSelected.contains(position));
        status.setImageResource(mSelected.contains(position) ? R.drawable.icon_choice_selected : R.drawable.icon_choice_normal);
        holder.setOnClickListener(R.id.item_choice_comment_guest_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is fetched from the holder at click time, not at bind time.
                ImageView view = (ImageView) holder.getView(R.id.item_choice_comment_guest_status);
                if (view.isSelected()) {
                    view.setSelected(false);
                    view.setImageResource(R.drawable.icon_choice_normal);
                    mSelected.remove(position);
                    AppManager.getInstance().update(position, "subtract");
                } else {
                    view.setSelected(true);
                    view.setImageResource(R.drawable.icon_choice_selected);
                    mSelected.add(position);
                    AppManager.getInstance().update(position, "add");
                }
            }
        });
        // An empty name or ID clears the view, so a reused row keeps no other guest's text.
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
}
