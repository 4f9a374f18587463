package com.vallavan.timolib.view.filtrateview;

import android.content.Context;

import java.util.List;

/**
 * The single list of the sort menu.
 */
public class FilterOneAdapter extends FilterRightAdapter {

    public FilterOneAdapter(Context context, List<FilterEntity> list) {
        super(context, list);
    }
}
