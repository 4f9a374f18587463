package com.vallavan.timolib.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Grid of text options of which exactly one is chosen, the first until the user taps another.
 */
public class SingleChoiceGridView extends ChoiceGridView {
    private int mChosen;

    public SingleChoiceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The chosen option as a 1-based position: 1 for the first option.
     */
    public int getPayTypeInt() {
        return mChosen + 1;
    }

    @Override
    boolean isChosen(int position) {
        return position == mChosen;
    }

    @Override
    void onChoose(int position) {
        mChosen = position;
    }

    @Override
    void clearChoice() {
        mChosen = 0;
    }
}
