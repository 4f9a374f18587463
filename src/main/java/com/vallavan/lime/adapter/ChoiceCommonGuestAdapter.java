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

import java.util.List;

public class ChoiceCommonGuestAdapter extends BaseAdapter<CommonGuestBean> {
    public ChoiceCommonGuestAdapter(Context context, int layoutId, List<CommonGuestBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, CommonGuestBean bean, final int position) {
        // Selection lives in the status ImageView's selected flag and flips on each tap. Every
        // flip reports the row position to AppManager with "add" or "subtract".
        holder.setOnClickListener(R.id.item_choice_comment_guest_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is fetched from the holder at click time, not at bind time.
                ImageView view = (ImageView) holder.getView(R.id.item_choice_comment_guest_status);
                if (view.isSelected()) {
                    view.setSelected(false);
                    view.setImageResource(R.drawable.icon_choice_normal);
                    AppManager.getInstance().update(position, "subtract");
                } else {
                    view.setSelected(true);
                    view.setImageResource(R.drawable.icon_choice_selected);
                    AppManager.getInstance().update(position, "add");
                }
            }
        });
        // Name and ID are set only when non-empty. Otherwise these views keep whatever text they
        // already had.
        if (BaseTools.getInstance().isNotEmpty(bean.getCpRealName())) {
            holder.setText(R.id.item_choice_comment_guest_name, bean.getCpRealName());
        }
        if (BaseTools.getInstance().isNotEmpty(bean.getCpIdCards())) {
            holder.setText(R.id.item_choice_comment_guest_identification, bean.getCpIdCards());
        }
    }
}
