/*
 * Shows the detail screen for an offline order. onCreate inflates the layout and binds the
 * annotated fields and the click handler, after which onViewClicked handles five clickable views.
 * The back icon closes the screen, and each of the other four only shows a fixed toast message.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavan.lime.R;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.utils.BaseTools;

public class OrderDetailOfflineActivity extends BaseActivity {

    /**
     * Each field is null until ButterKnife.bind runs in onCreate, which fills it from the view
     * with the annotated id.
     */
    @BindView(R.id.order_detail_icon_back)
    ImageView mOrderDetailIconBack;
    @BindView(R.id.order_detail_cancel_order)
    TextView mOrderDetailCancelOrder;
    @BindView(R.id.order_detail_price)
    TextView mOrderDetailPrice;
    @BindView(R.id.order_detail_landlord_confirm_detail)
    TextView mOrderDetailLandlordConfirmDetail;
    @BindView(R.id.order_detail_order_code)
    TextView mOrderDetailOrderCode;
    @BindView(R.id.order_detail_order_time)
    TextView mOrderDetailOrderTime;
    @BindView(R.id.order_detail_name)
    TextView mOrderDetailName;
    @BindView(R.id.order_detail_config)
    TextView mOrderDetailConfig;
    @BindView(R.id.order_detail_time_check_in)
    TextView mOrderDetailTimeCheckIn;
    @BindView(R.id.order_detail_time_leave)
    TextView mOrderDetailTimeLeave;
    @BindView(R.id.order_detail_all_time)
    TextView mOrderDetailAllTime;
    @BindView(R.id.order_detail_offline_contacts_phone)
    TextView mOrderDetailOfflineContactsPhone;
    @BindView(R.id.order_detail_offline_contacts_name)
    TextView mOrderDetailOfflineContactsName;
    @BindView(R.id.order_detail_ll_guest)
    LinearLayout mOrderDetailLlGuest;
    @BindView(R.id.order_detail_call_landlord)
    Button mOrderDetailCallLandlord;
    @BindView(R.id.to_navigation)
    Button mToNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_order_detail_offline);
        // This must follow setContentView, because binding searches the window's decor view and
        // throws if any bound id is missing from the layout.
        ButterKnife.bind(this);
    }

    /**
     * The id list must match the switch below. A listed id with no case gets a listener that does
     * nothing, and a case whose id is not listed is never reached.
     */
    @OnClick({R.id.order_detail_icon_back, R.id.order_detail_cancel_order, R.id.order_detail_landlord_confirm_detail, R.id.order_detail_call_landlord, R.id.to_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_detail_icon_back:
                // finish closes this activity and returns to the screen below it on the back
                // stack.
                finish();
                break;
            case R.id.order_detail_cancel_order:
                BaseTools.getInstance().showToast("取消订单");
                break;
            case R.id.order_detail_landlord_confirm_detail:
                BaseTools.getInstance().showToast("明细");
                break;
            case R.id.order_detail_call_landlord:
                BaseTools.getInstance().showToast("联系房东");
                break;
            case R.id.to_navigation:
                BaseTools.getInstance().showToast("导航");
                break;
        }
    }
}
