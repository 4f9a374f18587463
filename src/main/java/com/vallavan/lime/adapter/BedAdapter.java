/*
 * Fills each bed row's single text view with one line built from the bed's type, width, length and
 * count.
 */
package com.vallavan.lime.adapter;

import android.content.Context;

import com.vallavan.lime.R;
import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.base.adapter.ViewHolder;
import com.vallavan.timolib.bean.BedBean;
import com.vallavan.timolib.utils.BaseTools;

import java.util.List;

public class BedAdapter extends BaseAdapter<BedBean> {

    public BedAdapter(Context context, int layoutId, List<BedBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final BedBean bean, int position) {
        if (bean != null) {
            // Each part is appended only when present, and a missing part drops out together with
            // its separator. For type "Double", width "1.8", length "2" and number 1, the text is
            // "Double: 1.8*2m 1" followed by the zhang string. A count of zero or less is left
            // out, and a null bean leaves the row untouched.
            StringBuilder sb = new StringBuilder();
            if (BaseTools.getInstance().isNotEmpty(bean.getRoomBedType())) {
                sb.append(bean.getRoomBedType() + ": ");
            }
            if (BaseTools.getInstance().isNotEmpty(bean.getWidth())) {
                sb.append(bean.getWidth() + "*");
            }
            if (BaseTools.getInstance().isNotEmpty(bean.getLength())) {
                sb.append(bean.getLength() + "m ");
            }
            if (bean.getNumber() > 0) {
                sb.append(bean.getNumber() + mContext.getString(R.string.zhang));
            }
            holder.setText(R.id.bed_text, sb.toString());
        }
    }
}
