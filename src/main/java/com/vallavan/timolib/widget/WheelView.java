package com.vallavan.timolib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vallavan.timolib.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker showing a few items around the current one, which sits between two lines in the
 * middle. Dragging moves through the items one row at a time; tapping a row above or below the
 * middle picks it. Every change of the current item is told to the changing listeners.
 */
public class WheelView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> mListeners = new ArrayList<>();
    private final int mItemHeight;
    private ArrayWheelAdapter<?> mAdapter;
    private int mVisibleItems = 5;
    private int mCurrentItem;
    /** Distance dragged since the current item last changed, in pixels. */
    private float mOffset;
    private float mLastY;
    private float mDownY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (40 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(16 * density);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, count() - 1));
        mOffset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        index = Math.max(0, Math.min(index, count() - 1));
        mOffset = 0;
        invalidate();
        if (index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        for (OnWheelChangedListener l : mListeners) {
            l.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mListeners.add(listener);
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * mVisibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(0, center - mItemHeight / 2f, getWidth(), center - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, center + mItemHeight / 2f, getWidth(), center + mItemHeight / 2f, mPaint);
        int half = (int) Math.ceil(getHeight() / 2f / mItemHeight);
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= count()) {
                continue;
            }
            mPaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            float y = center + i * mItemHeight + mOffset - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mAdapter.getItemText(index), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Each full row dragged moves the current item by one, against the drag.
                while (Math.abs(mOffset) >= mItemHeight) {
                    int step = mOffset > 0 ? -1 : 1;
                    int index = mCurrentItem + step;
                    if (index < 0 || index >= count()) {
                        mOffset = 0;
                        break;
                    }
                    float rest = mOffset + step * mItemHeight;
                    setCurrentItem(index);
                    mOffset = rest;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - mDownY) < mItemHeight / 4f) {
                    setCurrentItem(mCurrentItem + Math.round((event.getY() - getHeight() / 2f) / mItemHeight));
                } else {
                    setCurrentItem(mCurrentItem - Math.round(mOffset / mItemHeight));
                }
                break;
            default:
                setCurrentItem(mCurrentItem);
                break;
        }
        return true;
    }
}
