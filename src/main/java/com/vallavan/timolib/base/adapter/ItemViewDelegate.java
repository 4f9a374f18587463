/*
 * Contract for one list item kind: its layout, match test and binding.
 */
package com.vallavan.timolib.base.adapter;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
