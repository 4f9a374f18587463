/*
 * Binds the order-detail activity's views to its fields and routes clicks on its clickable
 * controls to the activity's onViewClicked handlers. The two-argument constructor does all the
 * work. It looks up each required view under the source root, casts it to the field's type and
 * stores it on the target. It also keeps the clickable controls in private fields here. unbind
 * reverses this by nulling every target field and detaching each stored listener, and it may run
 * only once per binding, since a second call throws.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;

/**
 * Implements ButterKnife's Unbinder contract, so whoever created the binding can release every
 * field and listener it set.
 */
public class OrderDetailOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; null afterwards marks the binding as already
   * cleared.
   */
  private OrderDetailOnlineActivity target;

  /**
   * Views of the clickable controls, kept so unbind can detach their listeners; each anonymous
   * listener captures the target, so leaving one attached would keep the activity reachable from
   * its view.
   */
  private View iconBackView;
  private View cancelOrderView;
  private View landlordConfirmDetailView;
  private View callLandlordView;
  private View navigationView;
  private View bluetoothKaisuoView;
  private View ruleView;
  private View takePicture1View;
  private View takePicture2View;
  private View checkOutView;
  private View appealView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the activity's
   * whole view tree; setContentView must already have run or the required lookups fail.
   */
  @UiThread
  public OrderDetailOnlineActivity_ViewBinding(OrderDetailOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Each findRequiredView or findRequiredViewAsType call throws if the
   * id is absent under source, and castView throws if the view is not of the stated class. The
   * quoted description only feeds those error messages. A failure part-way leaves earlier fields
   * already assigned on the target.
   */
  @UiThread
  public OrderDetailOnlineActivity_ViewBinding(final OrderDetailOnlineActivity target,
      View source) {
    this.target = target;

    // Reused holder for the current lookup, so a found view can be both cast into the target field
    // and stored in a private field for listener cleanup.
    View view;
    view = Utils.findRequiredView(source, R.id.order_detail_online_icon_back, "field 'mOrderDetailOnlineIconBack' and method 'onViewClicked'");
    target.mOrderDetailOnlineIconBack = Utils.castView(view, R.id.order_detail_online_icon_back, "field 'mOrderDetailOnlineIconBack'", ImageView.class);
    iconBackView = view;
    // DebouncingOnClickListener drops a click that comes in before the previous one has been
    // handled, then forwards the clicked view itself, so the same handler receives each bound
    // control's clicks with that control as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_online_cancel_order, "field 'mOrderDetailOnlineCancelOrder' and method 'onViewClicked'");
    target.mOrderDetailOnlineCancelOrder = Utils.castView(view, R.id.order_detail_online_cancel_order, "field 'mOrderDetailOnlineCancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched and cast in a single step with findRequiredViewAsType, since
    // nothing here needs the raw view for a listener.
    target.mOrderDetailPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_price, "field 'mOrderDetailPrice'", TextView.class);
    target.mTagOrderDetailLandlordConfirmRightIcon = Utils.findRequiredViewAsType(source, R.id.tag_order_detail_landlord_confirm_right_icon, "field 'mTagOrderDetailLandlordConfirmRightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_landlord_confirm_detail, "field 'mOrderDetailLandlordConfirmDetail' and method 'onViewClicked'");
    target.mOrderDetailLandlordConfirmDetail = Utils.castView(view, R.id.order_detail_landlord_confirm_detail, "field 'mOrderDetailLandlordConfirmDetail'", TextView.class);
    landlordConfirmDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderDetailOrderCode = Utils.findRequiredViewAsType(source, R.id.order_detail_order_code, "field 'mOrderDetailOrderCode'", TextView.class);
    target.mOrderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.order_detail_order_time, "field 'mOrderDetailOrderTime'", TextView.class);
    target.mOrderDetailName = Utils.findRequiredViewAsType(source, R.id.order_detail_name, "field 'mOrderDetailName'", TextView.class);
    target.mOrderDetailConfig = Utils.findRequiredViewAsType(source, R.id.order_detail_config, "field 'mOrderDetailConfig'", TextView.class);
    target.mOrderDetailTimeCheckIn = Utils.findRequiredViewAsType(source, R.id.order_detail_time_check_in, "field 'mOrderDetailTimeCheckIn'", TextView.class);
    target.mOrderDetailTimeLeave = Utils.findRequiredViewAsType(source, R.id.order_detail_time_leave, "field 'mOrderDetailTimeLeave'", TextView.class);
    target.mOrderDetailAllTime = Utils.findRequiredViewAsType(source, R.id.order_detail_all_time, "field 'mOrderDetailAllTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_online_call_landlord, "field 'mOrderDetailOnlineCallLandlord' and method 'onViewClicked'");
    target.mOrderDetailOnlineCallLandlord = Utils.castView(view, R.id.order_detail_online_call_landlord, "field 'mOrderDetailOnlineCallLandlord'", Button.class);
    callLandlordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_online_navigation, "field 'mOrderDetailOnlineNavigation' and method 'onViewClicked'");
    target.mOrderDetailOnlineNavigation = Utils.castView(view, R.id.order_detail_online_navigation, "field 'mOrderDetailOnlineNavigation'", Button.class);
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderDetailOnlineContactsPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_online_contacts_phone, "field 'mOrderDetailOnlineContactsPhone'", TextView.class);
    target.mOrderDetailOnlineContactsName = Utils.findRequiredViewAsType(source, R.id.order_detail_online_contacts_name, "field 'mOrderDetailOnlineContactsName'", TextView.class);
    // Container views are bound like text views; only the declared class differs, and a mismatch
    // in the layout surfaces here as a cast failure.
    target.mOrderDetailLlGuest = Utils.findRequiredViewAsType(source, R.id.order_detail_ll_guest, "field 'mOrderDetailLlGuest'", LinearLayout.class);
    target.ll_Bluetooth = Utils.findRequiredViewAsType(source, R.id.ll_bluetooth, "field 'll_Bluetooth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_bluetoothkaisuo, "field 'btBluetoothkaisuo' and method 'onViewClicked'");
    target.btBluetoothkaisuo = Utils.castView(view, R.id.bt_bluetoothkaisuo, "field 'btBluetoothkaisuo'", Button.class);
    bluetoothKaisuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConfirmMessage = Utils.findRequiredViewAsType(source, R.id.confirm_message, "field 'mConfirmMessage'", TextView.class);
    // Rule text, photo tiles and the check-out button all reuse the same pattern: find, cast into
    // the target field, keep the view, attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.rule, "field 'mRule' and method 'onViewClicked'");
    target.mRule = Utils.castView(view, R.id.rule, "field 'mRule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTagTakePicture1 = Utils.findRequiredViewAsType(source, R.id.tag_take_picture1, "field 'mTagTakePicture1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.take_picture1, "field 'mTakePicture1' and method 'onViewClicked'");
    target.mTakePicture1 = Utils.castView(view, R.id.take_picture1, "field 'mTakePicture1'", RelativeLayout.class);
    takePicture1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTagTakePicture2 = Utils.findRequiredViewAsType(source, R.id.tag_take_picture2, "field 'mTagTakePicture2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.take_picture2, "field 'mTakePicture2' and method 'onViewClicked'");
    target.mTakePicture2 = Utils.castView(view, R.id.take_picture2, "field 'mTakePicture2'", RelativeLayout.class);
    takePicture2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_out, "field 'mCheckOut' and method 'onViewClicked'");
    target.mCheckOut = Utils.castView(view, R.id.check_out, "field 'mCheckOut'", Button.class);
    checkOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHouseTips = Utils.findRequiredViewAsType(source, R.id.house_tips, "field 'mHouseTips'", TextView.class);
    target.mRlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'mRlTips'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under this id satisfies it.
    target.mTagTipsLine = Utils.findRequiredView(source, R.id.tag_tips_line, "field 'mTagTipsLine'");
    view = Utils.findRequiredView(source, R.id.rl_appeal, "field 'mRlAppeal', method 'onViewClicked', and method 'onViewClicked'");
    target.mRlAppeal = Utils.castView(view, R.id.rl_appeal, "field 'mRlAppeal'", RelativeLayout.class);
    appealView = view;
    // Both handlers are bound to the back control, in order: first the View overload, then the
    // no-argument one.
    iconBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the target reference before anything else, so a second call hits the null check and
   * throws rather than touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailOnlineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields means the activity no longer holds its views; code in the
    // activity that reads these fields after unbind gets null.
    target.mOrderDetailOnlineIconBack = null;
    target.mOrderDetailOnlineCancelOrder = null;
    target.mOrderDetailPrice = null;
    target.mTagOrderDetailLandlordConfirmRightIcon = null;
    target.mOrderDetailLandlordConfirmDetail = null;
    target.mOrderDetailOrderCode = null;
    target.mOrderDetailOrderTime = null;
    target.mOrderDetailName = null;
    target.mOrderDetailConfig = null;
    target.mOrderDetailTimeCheckIn = null;
    target.mOrderDetailTimeLeave = null;
    target.mOrderDetailAllTime = null;
    target.mOrderDetailOnlineCallLandlord = null;
    target.mOrderDetailOnlineNavigation = null;
    target.mOrderDetailOnlineContactsPhone = null;
    target.mOrderDetailOnlineContactsName = null;
    target.mOrderDetailLlGuest = null;
    target.ll_Bluetooth = null;
    target.btBluetoothkaisuo = null;
    target.mConfirmMessage = null;
    target.mRule = null;
    target.mTagTakePicture1 = null;
    target.mTakePicture1 = null;
    target.mTagTakePicture2 = null;
    target.mTakePicture2 = null;
    target.mCheckOut = null;
    target.mHouseTips = null;
    target.mRlTips = null;
    target.mTagTipsLine = null;
    target.mRlAppeal = null;

    // Detaching before dropping each reference removes the anonymous listener, and with it the
    // captured activity, from the view itself; nulling the field alone would leave the view
    // holding it.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    landlordConfirmDetailView.setOnClickListener(null);
    landlordConfirmDetailView = null;
    callLandlordView.setOnClickListener(null);
    callLandlordView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    bluetoothKaisuoView.setOnClickListener(null);
    bluetoothKaisuoView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    takePicture1View.setOnClickListener(null);
    takePicture1View = null;
    takePicture2View.setOnClickListener(null);
    takePicture2View = null;
    checkOutView.setOnClickListener(null);
    checkOutView = null;
    appealView.setOnClickListener(null);
    appealView = null;
  }
}
