/*
 * Binds OrderPriceBean items to list rows, showing each item's price date and its price prefixed
 * with a yuan sign, using the layout and data list passed to the base adapter.
 */
package com.vallavan.timolib.adapter;

import android.content.Context;

import com.vallavan.timolib.R;
import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.base.adapter.ViewHolder;
import com.vallavan.timolib.bean.OrderPriceBean;

import java.util.List;

public class PriceDetailAdapter extends BaseAdapter<OrderPriceBean> {

    public PriceDetailAdapter(Context context, int layoutId, List<OrderPriceBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderPriceBean orderPriceBean, int position) {
        holder.setText(R.id.price_time, orderPriceBean.getPriceDate());
        holder.setText(R.id.price, "¥" + orderPriceBean.getPrice());
    }

}
