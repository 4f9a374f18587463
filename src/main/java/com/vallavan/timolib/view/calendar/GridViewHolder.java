package com.vallavan.timolib.view.calendar;

import android.widget.TextView;

/**
 * The views of one day cell of CommonCalendarView, kept in the cell's tag.
 */
public class GridViewHolder {
    /** the day of the month */
    public TextView mTextView;
    /** the price line under the day */
    public TextView mPriceTv;
    /** the check-in / check-out label over the day, hidden until the caller shows it */
    public TextView checkedTextView;
}
