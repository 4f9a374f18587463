package com.vallavan.lime.wiget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.vallavan.lime.R;

/**
 * ListView with pull-down refresh and pull-up load-more. Its own refresh header is the first header
 * view, so headers the caller adds and then the rows come after it. Pulling the list down from the
 * top past the header height and letting go calls onRefresh; letting go after an upward drag while
 * the footer is visible calls onLoadMore. stopRefresh / stopLoadMore end each.
 */
public class XListView extends ListView {

    private final TextView mHeader;
    private final TextView mFooter;
    /** Pull distance in px that starts a refresh, also the footer's height. */
    private final int mTrigger;
    private IXListViewListener mListener;
    private int mHeaderHeight;
    private float mDownY;
    private float mLastY;
    private boolean mRefreshing;
    private boolean mLoading;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrigger = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = row(context, 0);
        addHeaderView(mHeader, null, false);
        mFooter = row(context, mTrigger);
        mFooter.setText(R.string.xlistview_footer_hint_normal);
        addFooterView(mFooter, null, false);
    }

    private TextView row(Context context, int height) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        return tv;
    }

    public void setXListViewListener(IXListViewListener l) {
        mListener = l;
    }

    public void stopRefresh() {
        mRefreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        mLoading = false;
        mFooter.setText(R.string.xlistview_footer_hint_normal);
    }

    private void setHeaderHeight(int height) {
        mHeaderHeight = Math.max(0, height);
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeader.getLayoutParams();
        lp.height = mHeaderHeight;
        mHeader.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // At the top a downward drag (or the way back up) stretches the header at half speed.
                if (!mRefreshing && getFirstVisiblePosition() == 0 && (mHeaderHeight > 0 || dy > 0)) {
                    setHeaderHeight(mHeaderHeight + (int) (dy / 2));
                    mHeader.setText(mHeaderHeight >= mTrigger ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mRefreshing && mHeaderHeight >= mTrigger) {
                    mRefreshing = true;
                    setHeaderHeight(mTrigger);
                    mHeader.setText(R.string.xlistview_header_hint_loading);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else if (!mRefreshing) {
                    setHeaderHeight(0);
                }
                if (!mLoading && ev.getRawY() < mDownY && getLastVisiblePosition() == getCount() - 1) {
                    mLoading = true;
                    mFooter.setText(R.string.xlistview_header_hint_loading);
                    if (mListener != null) {
                        mListener.onLoadMore();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
