package com.vallavan.timolib.view.filtrateview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain one-line list of a filter menu; the item given to setSelectedEntity is highlighted.
 */
abstract class FilterListAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mList;
    private T mSelected;

    FilterListAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list == null ? new ArrayList<T>() : list;
    }

    abstract String label(T item);

    /**
     * Background of a row; the left column shades unselected rows.
     */
    int background(boolean selected) {
        return Color.WHITE;
    }

    public void setSelectedEntity(T entity) {
        mSelected = entity;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            int pad = (int) (14 * mContext.getResources().getDisplayMetrics().density);
            tv = new TextView(mContext);
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(pad, pad, pad, pad);
        }
        boolean selected = mList.get(position) == mSelected;
        tv.setText(label(mList.get(position)));
        tv.setTextColor(selected ? Color.parseColor("#05BCA5") : Color.parseColor("#333333"));
        tv.setBackgroundColor(background(selected));
        return tv;
    }
}
