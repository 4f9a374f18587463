/*
 * Draws the refresh header and the load-more footer as plain text rows, whereas XRecyclerView's
 * header shows an arrow and a progress animation and its footer shows a progress indicator.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small replacement for the XRecyclerView library, written for this app's callers: a RecyclerView
 * that wraps the caller's adapter with a pull-to-refresh header, header views and a load-more
 * footer, and shows an empty view instead of itself while the adapter has no items.
 * <p>
 * Positions: the wrapping adapter always starts with the refresh header slot (position 0, of no
 * height unless pulled), then the header views, then the items; so an item's RecyclerView position
 * (ViewHolder.getAdapterPosition()) is its index in the caller's list + 1 + the number of header
 * views. The caller's adapter is bound with its own, unshifted, index.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 2;

    private final List<View> headers = new ArrayList<>();
    private final TextView refreshHeader;
    private final TextView footer;
    private final int pullHeight;
    private Adapter inner;
    private WrapAdapter wrap;
    private View emptyView;
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY = -1;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            dataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            dataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            dataChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            dataChanged();
        }
    };

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        refreshHeader = slot(context, 0);
        footer = slot(context, ViewGroup.LayoutParams.WRAP_CONTENT);
        footer.setText("正在加载...");
        footer.setVisibility(GONE);
    }

    private static TextView slot(Context context, int height) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(0);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadMoreComplete();
        }
        if (wrap != null) {
            wrap.notifyDataSetChanged();
        }
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrap != null) {
            wrap.notifyDataSetChanged();
        }
    }

    public void setEmptyView(View view) {
        emptyView = view;
        checkEmpty();
    }

    public void refreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (inner != null) {
            inner.unregisterAdapterDataObserver(observer);
        }
        inner = adapter;
        inner.registerAdapterDataObserver(observer);
        wrap = new WrapAdapter();
        super.setAdapter(wrap);
        checkEmpty();
    }

    private void dataChanged() {
        wrap.notifyDataSetChanged();
        checkEmpty();
    }

    private void checkEmpty() {
        if (emptyView == null || inner == null) {
            return;
        }
        boolean empty = inner.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    private void setHeaderHeight(int height) {
        refreshHeader.getLayoutParams().height = height;
        refreshHeader.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (pullRefreshEnabled && listener != null && !refreshing) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = e.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = lastY < 0 ? 0 : e.getRawY() - lastY;
                    lastY = e.getRawY();
                    int height = refreshHeader.getLayoutParams().height;
                    boolean atTop = refreshHeader.getParent() == this && refreshHeader.getTop() >= getPaddingTop();
                    if (atTop && (dy > 0 || height > 0)) {
                        height = Math.max(0, height + (int) (dy / 2));
                        setHeaderHeight(height);
                        refreshHeader.setText(height >= pullHeight ? "释放立即刷新" : "下拉刷新");
                        if (height > 0) {
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastY = -1;
                    if (refreshHeader.getLayoutParams().height >= pullHeight) {
                        refreshing = true;
                        setHeaderHeight(pullHeight);
                        refreshHeader.setText("正在刷新...");
                        listener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A StaggeredGridLayoutManager is not a LinearLayoutManager, so this check never starts a
        // load-more under one, whereas XRecyclerView also reads the last visible item from
        // staggered grids.
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || listener == null || loadingMore || refreshing
                || inner == null || inner.getItemCount() == 0 || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int lastItem = headers.size() + inner.getItemCount();
        if (((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= lastItem) {
            loadingMore = true;
            footer.setVisibility(VISIBLE);
            listener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return 1 + headers.size() + inner.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            int index = position - 1 - headers.size();
            if (position == 0) {
                return TYPE_REFRESH;
            } else if (index < 0) {
                return TYPE_HEADER + position - 1;
            } else if (index < inner.getItemCount()) {
                return inner.getItemViewType(index);
            }
            return TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH) {
                view = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = footer;
            } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
                view = headers.get(viewType - TYPE_HEADER);
            } else {
                return inner.onCreateViewHolder(parent, viewType);
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int index = position - 1 - headers.size();
            if (position > 0 && index >= 0 && index < inner.getItemCount()) {
                inner.onBindViewHolder(holder, index);
            }
        }
    }
}
