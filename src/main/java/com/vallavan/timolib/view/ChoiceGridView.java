/*
 * Draws the option cells and routes taps, while subclasses keep the choice state behind isChosen,
 * onChoose and clearChoice. A tap calls onChoose and then refreshes the adapter, so every visible
 * cell recomputes its border and text colour from isChosen. setData swaps the list, resets the
 * choice and refreshes.
 */
package com.vallavan.timolib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of text options shared by the single- and multiple-choice grids: a tap hands the position
 * to onChoose and redraws, chosen cells show the highlight colour. The grid shows all its rows, so
 * it can sit inside a scrolling form.
 */
abstract class ChoiceGridView extends GridView {
    static final int COLOR_CHOSEN = Color.parseColor("#05BCA5");
    /**
     * Package-visible so subclasses can read the options; setData stores the caller's list
     * reference, so later edits to that list show on the next refresh.
     */
    List<String> mItems = new ArrayList<>();
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) convertView;
            // A recycled cell keeps its gravity, padding and text size; only a new TextView needs
            // them set.
            if (tv == null) {
                int pad = dp(8);
                tv = new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(pad, pad, pad, pad);
                tv.setTextSize(13);
            }
            boolean chosen = isChosen(position);
            // A new background is built on every bind, since its border colour depends on whether
            // this position is chosen.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(4));
            bg.setStroke(dp(1), chosen ? COLOR_CHOSEN : Color.parseColor("#DDDDDD"));
            tv.setBackground(bg);
            tv.setTextColor(chosen ? COLOR_CHOSEN : Color.parseColor("#333333"));
            tv.setText(mItems.get(position));
            return tv;
        }
    };

    ChoiceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three columns and 10 dp spacing are applied only when the layout XML gives no
        // android:numColumns, so XML settings win.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "numColumns") == null) {
            setNumColumns(3);
            setHorizontalSpacing(dp(10));
            setVerticalSpacing(dp(10));
        }
        setAdapter(mAdapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onChoose(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Replaces the options and clears the choice.
     */
    public void setData(Context ctx, List<String> items) {
        mItems = items == null ? new ArrayList<String>() : items;
        clearChoice();
        mAdapter.notifyDataSetChanged();
    }

    abstract boolean isChosen(int position);

    abstract void onChoose(int position);

    abstract void clearChoice();

    int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A very large AT_MOST height that still fits a MeasureSpec's size bits makes the grid
        // measure to the full height of its rows instead of scrolling inside a parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
