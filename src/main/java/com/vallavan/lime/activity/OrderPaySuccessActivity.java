/*
 * Shows the payment-success screen. The back icon closes it, and the order button opens the online
 * order detail screen for the same order, passing along the order id this screen was started with.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavan.lime.R;
import com.vallavan.timolib.base.BaseActivity;

public class OrderPaySuccessActivity extends BaseActivity {

    @BindView(R.id.pay_success_icon_back)
    ImageView mPaySuccessIconBack;
    @BindView(R.id.pay_success_title)
    RelativeLayout mPaySuccessTitle;
    @BindView(R.id.tag_pay_success)
    TextView mTagPaySuccess;
    @BindView(R.id.pay_success_to_order)
    Button mPaySuccessToOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_order_pay_success);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.pay_success_icon_back, R.id.pay_success_to_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_success_icon_back:
                finish();
                break;
            case R.id.pay_success_to_order://订单详情
                // The order id is copied from this screen's start parameters into the next
                // screen's params before starting it, so the detail screen receives the same
                // order.
                setParams().setOrderId(getStartParams().getOrderId());
                startActivity(OrderDetailOnlineActivity.class);
                break;
        }
    }
}
