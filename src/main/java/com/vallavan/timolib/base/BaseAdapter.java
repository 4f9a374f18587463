/*
 * Gives MultiItemTypeAdapter a single row layout by registering one delegate that accepts every
 * item and hands the row binding to the subclass's convert. Params built through setParams()
 * travel with startActivity, which launches from the adapter's context.
 */
package com.vallavan.timolib.base;

import android.content.Context;
import android.content.Intent;

import com.vallavan.timolib.base.adapter.ItemViewDelegate;
import com.vallavan.timolib.base.adapter.MultiItemTypeAdapter;
import com.vallavan.timolib.base.adapter.ViewHolder;
import com.vallavan.timolib.common.BaseConstancts;

import java.util.List;

/**
 * RecyclerView adapter with one row layout; subclasses fill a row in convert. Like BaseFragment,
 * setParams() is sent with startActivity under the "parames" extra.
 */
public abstract class BaseAdapter<T> extends MultiItemTypeAdapter<T> {

    private Params setParams;

    public BaseAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        // Registered in the base constructor, before any subclass code runs, so this catch-all
        // delegate is always first and handles every item.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                BaseAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    /**
     * Created lazily and kept, so values set once are also sent with every later startActivity.
     */
    public Params setParams() {
        if (setParams == null) {
            setParams = new Params();
        }
        return setParams;
    }

    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        // When setParams() was never called, no extra is added.
        if (setParams != null) {
            intent.putExtra(BaseConstancts.PARAMES, setParams);
        }
        mContext.startActivity(intent);
    }
}
