/*
 * Keeps the count in mCurrent and mirrors it in the middle TextView through setCurrentNumber; both
 * buttons share one click handler that checks the bounds before stepping by one. The setters other
 * than setOnChangeListener return this so they can be chained.
 */
package com.vallavan.timolib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Counter with a minus button, the number and a plus button. The number stays between 1 and the
 * maximum set with setBuyMax; a tap on plus at the maximum warns through OnWarnListener instead.
 */
public class SelectCountView extends LinearLayout implements View.OnClickListener {
    private final TextView mMinus;
    private final TextView mNumber;
    private final TextView mPlus;
    /**
     * Without a setBuyMax call the maximum is in effect unlimited.
     */
    private int mBuyMax = Integer.MAX_VALUE;
    private int mCurrent = 1;
    private OnWarnListener mWarnListener;
    private ChangeListener mChangeListener;

    public SelectCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mMinus = addCell(context, "\u2212");
        mNumber = addCell(context, "1");
        mPlus = addCell(context, "+");
        mMinus.setOnClickListener(this);
        mPlus.setOnClickListener(this);
    }

    private TextView addCell(Context context, String text) {
        // 10 dp of side padding and half that top and bottom, e.g. 30 and 15 px at density 3.0.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        addView(tv);
        return tv;
    }

    public SelectCountView setBuyMax(int max) {
        mBuyMax = max;
        return this;
    }

    public SelectCountView setCurrentNumber(int n) {
        mCurrent = n;
        mNumber.setText(String.valueOf(n));
        return this;
    }

    public SelectCountView setOnWarnListener(OnWarnListener l) {
        mWarnListener = l;
        return this;
    }

    public void setOnChangeListener(ChangeListener l) {
        mChangeListener = l;
    }

    public int getNumber() {
        return mCurrent;
    }

    /**
     * getNumber and getCurrentNumber return the same value.
     */
    public int getCurrentNumber() {
        return mCurrent;
    }

    @Override
    public void onClick(View v) {
        // At the maximum, plus only warns: with a maximum of 3 and a count of 3 the warning
        // carries 3 and the count stays.
        if (v == mPlus && mCurrent >= mBuyMax) {
            if (mWarnListener != null) {
                mWarnListener.onWarningForBuyMax(mBuyMax);
            }
            return;
        }
        // Minus at 1 is ignored with no listener call.
        if (v == mMinus && mCurrent <= 1) {
            return;
        }
        // setCurrentNumber itself does not notify, so the change listener hears only taps that
        // changed the count, never calls from code.
        setCurrentNumber(v == mPlus ? mCurrent + 1 : mCurrent - 1);
        if (mChangeListener != null) {
            mChangeListener.onChange();
        }
    }

    public interface ChangeListener {
        void onChange();
    }

    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int buyMax);
    }
}
