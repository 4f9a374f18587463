/*
 * Builds five star glyphs that share the width equally and colours the first mRating of them; a
 * touch maps its x position to a star count through setStarRating, which clamps it.
 */
package com.vallavan.timolib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of five stars. Unless it is an indicator, touching a star sets the rating to that star
 * (1 to 5) and, when the finger lifts, fires the click listener so the caller can read it.
 */
public class MyRatingBar extends LinearLayout {
    private static final int STARS = 5;
    private int mRating;
    private boolean mIndicator;

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(26);
            star.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 gives each star one fifth of the bar, which the touch mapping
            // relies on.
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setStarRating(0);
    }

    public void setStarRating(int rating) {
        // Clamping keeps the rating from 0 to 5, so a drag far past the right edge stays at 5.
        mRating = Math.max(0, Math.min(STARS, rating));
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < mRating ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
        }
    }

    public float getStarRating() {
        return mRating;
    }

    public void setIsIndicator(boolean indicator) {
        mIndicator = indicator;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndicator || getWidth() == 0) {
            // An indicator, or a bar not yet laid out, leaves touches to LinearLayout's default
            // handling; a zero width is skipped because the position is divided by it.
            return super.onTouchEvent(event);
        }
        // On a 500 px bar, x = 230 gives 230 * 5 / 500 = 2.3, cast to 2, plus 1 is 3 stars.
        setStarRating((int) (event.getX() * STARS / getWidth()) + 1);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Stops a scrolling parent from taking the gesture while the finger slides across the
            // stars.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }
}
