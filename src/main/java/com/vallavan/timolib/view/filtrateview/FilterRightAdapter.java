package com.vallavan.timolib.view.filtrateview;

import android.content.Context;

import java.util.List;

/**
 * Right column of the category menu: the options of the chosen group.
 */
public class FilterRightAdapter extends FilterListAdapter<FilterEntity> {

    public FilterRightAdapter(Context context, List<FilterEntity> list) {
        super(context, list);
    }

    @Override
    String label(FilterEntity item) {
        return item.getKey();
    }
}
