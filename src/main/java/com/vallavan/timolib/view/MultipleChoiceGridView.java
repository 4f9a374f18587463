package com.vallavan.timolib.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Grid of text options where each tap toggles one option; several can be chosen at once.
 */
public class MultipleChoiceGridView extends ChoiceGridView {
    private final TreeSet<Integer> mChosen = new TreeSet<>();

    public MultipleChoiceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The chosen options as 1-based positions in ascending order, e.g. [1, 3]; empty when none.
     */
    public List<Integer> getChoiceDatas() {
        List<Integer> list = new ArrayList<>();
        for (Integer position : mChosen) {
            list.add(position + 1);
        }
        return list;
    }

    @Override
    boolean isChosen(int position) {
        return mChosen.contains(position);
    }

    @Override
    void onChoose(int position) {
        if (!mChosen.remove(position)) {
            mChosen.add(position);
        }
    }

    @Override
    void clearChoice() {
        mChosen.clear();
    }
}
