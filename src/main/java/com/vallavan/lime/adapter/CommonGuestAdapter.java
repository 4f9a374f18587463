/*
 * Lists saved guests by name and ID number and opens CommonGuestDetailActivity for the tapped
 * guest; each bind also resets both text fields.
 */
package com.vallavan.lime.adapter;

import android.content.Context;
import android.view.View;

import com.vallavan.lime.R;
import com.vallavan.lime.activity.CommonGuestDetailActivity;
import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.base.adapter.ViewHolder;
import com.vallavan.timolib.bean.CommonGuestBean;
import com.vallavan.timolib.utils.BaseTools;

import java.util.List;

public class CommonGuestAdapter extends BaseAdapter<CommonGuestBean> {
    public CommonGuestAdapter(Context context, int layoutId, List<CommonGuestBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final CommonGuestBean bean, int position) {
        // The listener is set again on every bind and captures that bind's bean, so a reused row
        // opens the guest it now shows. The bean is passed through setParams() before the activity
        // is started.
        holder.setOnClickListener(R.id.item_comment_guest_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setParams().setCommonGuestBean(bean);
                startActivity(CommonGuestDetailActivity.class);
            }
        });

        // An empty name or ID clears the view, so a reused row keeps no other guest's text.
        if (BaseTools.getInstance().isNotEmpty(bean.getCpRealName())) {
            holder.setText(R.id.item_comment_guest_name, bean.getCpRealName());
        } else {
            holder.setText(R.id.item_comment_guest_name, "");
        }

        if (BaseTools.getInstance().isNotEmpty(bean.getCpIdCards())) {
            holder.setText(R.id.item_common_guest_identification, bean.getCpIdCards());
        } else {
            holder.setText(R.id.item_common_guest_identification, "");
        }
    }
}
