/*
 * Lists the user's orders under five status tabs. currentStatus, from 0 to 4, is the selected tab,
 * and setStatus marks that tab as selected. setData requests orderStatusType currentStatus + 1 and
 * fills the list only if the answer still matches the tab. Tab clicks, onCreate and onResume all
 * go through that pair, so onCreate's request is followed at once by a second from onResume. A
 * tuisong start parameter equal to "tuisong" opens the need-pay tab instead of all.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiOrderList;
import com.vallavan.lime.utils.RecyclerViewUtils;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;

public class MineOrderActivity extends BaseActivity {

    @BindView(R.id.mine_order_icon_back)
    ImageView mMineOrderIconBack;
    @BindView(R.id.mine_order_title)
    RelativeLayout mMineOrderTitle;
    @BindView(R.id.mine_order_xrv)
    XRecyclerView mMineOrderXrv;
    @BindView(R.id.mine_order_status_all)
    TextView mMineOrderStatusAll;
    @BindView(R.id.mine_order_status_need_pay)
    TextView mMineOrderStatusNeedPay;
    @BindView(R.id.mine_order_status_has_pay)
    TextView mMineOrderStatusHasPay;
    @BindView(R.id.mine_order_status_cancel)
    TextView mMineOrderStatusCancel;
    @BindView(R.id.mine_order_status_complete)
    TextView mMineOrderStatusComplete;
    @BindView(R.id.empty_page)
    RelativeLayout mEmptyPage;
    /**
     * It defaults to 0, the all tab. Each tab's value is its position from 0 to 4 and the
     * requested type is one higher, so cancel is 3 and asks for type 4.
     */
    private int currentStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_mine_order);
        ButterKnife.bind(this);
        //设置数据, 从推送进入时显示待付款
        if (getStartParams().getTuisong() != null && getStartParams().getTuisong().equals("tuisong")) {
            if (currentStatus != 1) {
                currentStatus = 1;
                setStatus(currentStatus);
                setData(currentStatus + 1);
            }
        } else {
            setStatus(currentStatus);
            setData(currentStatus + 1);
        }

    }

    /**
     * This method starts a new request each time and does not cancel earlier ones, which is why
     * data() compares the captured orderStatusType against the tab that is current when the answer
     * arrives.
     */
    private void setData(int orderStatusType) {
        //从网络获取数据
        Params httpParams = getHttpParams();
        httpParams.setUserId(AppInfo.getInstance().getUser().getUserId());
        httpParams.setOrderStatusType(orderStatusType);
        Http.getInstance().getData(this, HttpUrlConstants.order_all, httpParams, ApiOrderList.class, new HttpListener<ApiOrderList>() {
            @Override
            public void data(ApiOrderList data) {
                // Only a successful response for the tab still selected fills the list; an earlier
                // tab's answer that comes late is dropped.
                if (orderStatusType == currentStatus + 1) {
                    RecyclerViewUtils.getInstance().setMineOrderData(MineOrderActivity.this, mMineOrderXrv, data.getData());
                }
            }

            // A failure only shows a toast, and the list keeps whatever the previous tab put in
            // it.
            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast(error);
            }
        });

    }

    @OnClick({R.id.mine_order_icon_back, R.id.mine_order_status_all, R.id.mine_order_status_need_pay, R.id.mine_order_status_has_pay, R.id.mine_order_status_cancel, R.id.mine_order_status_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_order_icon_back:
                finish();
                break;
            case R.id.mine_order_status_all:
                // Every tab follows the same sequence: reload only if it isn't already selected,
                // then set currentStatus, mark the tab and request status + 1. Repeat taps send
                // nothing.
                if (currentStatus != 0) {
                    currentStatus = 0;
                    setStatus(currentStatus);
                    setData(currentStatus + 1);
                }
                break;
            case R.id.mine_order_status_need_pay:
                if (currentStatus != 1) {
                    currentStatus = 1;
                    setStatus(currentStatus);
                    setData(currentStatus + 1);
                }
                break;
            case R.id.mine_order_status_has_pay:
                if (currentStatus != 2) {
                    currentStatus = 2;
                    setStatus(currentStatus);
                    setData(currentStatus + 1);
                }
                break;
            case R.id.mine_order_status_cancel:
                if (currentStatus != 3) {
                    currentStatus = 3;
                    setStatus(currentStatus);
                    setData(currentStatus + 1);
                }
                break;
            case R.id.mine_order_status_complete:
                if (currentStatus != 4) {
                    currentStatus = 4;
                    setStatus(currentStatus);
                    setData(currentStatus + 1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Exactly one of the five tabs ends up selected, and a value outside 0 to 4 changes none of
     * them.
     */
    private void setStatus(int status) {
        if (status == 0) {
            mMineOrderStatusAll.setSelected(true);
            mMineOrderStatusNeedPay.setSelected(false);
            mMineOrderStatusHasPay.setSelected(false);
            mMineOrderStatusCancel.setSelected(false);
            mMineOrderStatusComplete.setSelected(false);
        } else if (status == 1) {
            mMineOrderStatusAll.setSelected(false);
            mMineOrderStatusNeedPay.setSelected(true);
            mMineOrderStatusHasPay.setSelected(false);
            mMineOrderStatusCancel.setSelected(false);
            mMineOrderStatusComplete.setSelected(false);
        } else if (status == 2) {
            mMineOrderStatusAll.setSelected(false);
            mMineOrderStatusNeedPay.setSelected(false);
            mMineOrderStatusHasPay.setSelected(true);
            mMineOrderStatusCancel.setSelected(false);
            mMineOrderStatusComplete.setSelected(false);
        } else if (status == 3) {
            mMineOrderStatusAll.setSelected(false);
            mMineOrderStatusNeedPay.setSelected(false);
            mMineOrderStatusHasPay.setSelected(false);
            mMineOrderStatusCancel.setSelected(true);
            mMineOrderStatusComplete.setSelected(false);
        } else if (status == 4) {
            mMineOrderStatusAll.setSelected(false);
            mMineOrderStatusNeedPay.setSelected(false);
            mMineOrderStatusHasPay.setSelected(false);
            mMineOrderStatusCancel.setSelected(false);
            mMineOrderStatusComplete.setSelected(true);
        }

    }

    @Override
    protected void onResume() {
        // Coming back from another screen refetches the current tab and keeps the same selection.
        // Both answers sent on first open pass the tab check in setData.
        super.onResume();
        setStatus(currentStatus);
        setData(currentStatus + 1);
    }
}
