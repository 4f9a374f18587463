/*
 * Keeps the range ends and the chosen low and high values in value units and maps between values
 * and x positions with toX and toValue, leaving mRadius of margin at each end so the thumbs fit. A
 * touch down picks a thumb; each move and the lift update that thumb, redraw and notify with
 * isFromUser true.
 */
package com.vallavan.timolib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal bar with two thumbs over a range of whole numbers. setValue sets the range and puts
 * the thumbs at its two ends; dragging a thumb reports the new low and high values.
 */
public class RangeSeekBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private float mRangeMin;
    private float mRangeMax = 100;
    /**
     * Field initialisers run in order, so mMin and mMax start at 0 and 100, matching the range.
     */
    private float mMin = mRangeMin;
    private float mMax = mRangeMax;
    /** The thumb being dragged: 0 none, 1 low, 2 high. */
    private int mDragging;
    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setValue(int min, int max) {
        mRangeMin = mMin = min;
        mRangeMax = mMax = max;
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mMin, mMax, false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    private float toX(float value) {
        // Example: width 224, radius 12, range 0 to 100: value 50 maps to 12 + 200 * 50 / 100 =
        // 112.
        return mRadius + (getWidth() - 2 * mRadius) * (value - mRangeMin) / (mRangeMax - mRangeMin);
    }

    private float toValue(float x) {
        float ratio = (x - mRadius) / (getWidth() - 2 * mRadius);
        // The ratio is clamped to 0..1 so a finger beyond either end gives that end, then rounded
        // to a whole value: x = 62 on the bar above gives 50 / 200 = 0.25, so 25.
        return Math.round(mRangeMin + Math.max(0, Math.min(1, ratio)) * (mRangeMax - mRangeMin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height wraps to three thumb radii unless the parent fixes it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mRadius * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        mPaint.setStrokeWidth(mRadius / 3);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(mRadius, y, getWidth() - mRadius, y, mPaint);
        mPaint.setColor(ChoiceGridView.COLOR_CHOSEN);
        canvas.drawLine(toX(mMin), y, toX(mMax), y, mPaint);
        canvas.drawCircle(toX(mMin), y, mRadius, mPaint);
        canvas.drawCircle(toX(mMax), y, mRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty or inverted range takes no touches, which also keeps toX from dividing by a
        // zero span.
        if (!isEnabled() || mRangeMax <= mRangeMin) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken, a tie going to the low one; a touch right of the high
                // thumb always takes the high one, so when both thumbs sit together a drag to the
                // right moves the high end.
                mDragging = Math.abs(x - toX(mMin)) <= Math.abs(x - toX(mMax)) && x <= toX(mMax) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mDragging == 1) {
                    // Each thumb is held on its own side of the other, so mMin never passes mMax.
                    mMin = Math.min(toValue(x), mMax);
                } else if (mDragging == 2) {
                    mMax = Math.max(toValue(x), mMin);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mDragging = 0;
                }
                invalidate();
                if (mListener != null) {
                    mListener.onRangeChanged(this, mMin, mMax, true);
                }
                break;
            default:
                // Any other action, such as cancel, ends the drag without changing the values.
                mDragging = 0;
                break;
        }
        return true;
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }
}
