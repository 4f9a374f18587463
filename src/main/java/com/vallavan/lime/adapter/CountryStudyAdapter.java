/*
 * Wraps the base adapter around an untyped item list and binds nothing per row, so each row shows
 * its layout unchanged whatever the item holds.
 */
package com.vallavan.lime.adapter;

import android.content.Context;

import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.base.adapter.ViewHolder;

import java.util.List;

/**
 * 游学路线列表，item_recommend 里没有需要填的控件
 */
public class CountryStudyAdapter extends BaseAdapter<Object> {

    public CountryStudyAdapter(Context context, int layoutId, List<Object> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Object bean, int position) {
    }
}
