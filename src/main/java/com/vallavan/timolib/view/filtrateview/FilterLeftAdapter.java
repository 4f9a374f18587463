package com.vallavan.timolib.view.filtrateview;

import android.content.Context;
import android.graphics.Color;

import java.util.List;

/**
 * Left column of the category menu: one row per group type.
 */
public class FilterLeftAdapter extends FilterListAdapter<FilterTwoEntity> {

    public FilterLeftAdapter(Context context, List<FilterTwoEntity> list) {
        super(context, list);
    }

    @Override
    String label(FilterTwoEntity item) {
        return item.getType();
    }

    @Override
    int background(boolean selected) {
        return selected ? Color.WHITE : Color.parseColor("#F5F5F5");
    }
}
