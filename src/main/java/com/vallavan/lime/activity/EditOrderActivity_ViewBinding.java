/*
 * Binds an EditOrderActivity to the views in its layout. The constructor looks up each required
 * view by resource id, checks and casts it to the field's widget type, and stores it on the
 * activity. Five views also get a debounced click listener that forwards to the activity's
 * onViewClicked: the back icon, the modification text, the rule row, the price-detail row and the
 * commit button. Those five are also kept here so unbind can detach their listeners. unbind clears
 * every binding, and a second call throws.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;
import com.vallavan.timolib.view.SelectCountView;

public class EditOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared, which is what
   * unbind checks before doing anything.
   */
  private EditOrderActivity target;

  /**
   * This and the four View fields below hold the clickable views so unbind can remove their
   * listeners, because the matching activity fields are nulled first.
   */
  private View editOrderIconBackView;

  private View editOrderModificationView;

  private View tagEditOrderRuleRootView;

  private View editOrderRlPriceDetailView;

  private View editOrderCommitView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  @UiThread
  public EditOrderActivity_ViewBinding(EditOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrderActivity_ViewBinding(final EditOrderActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found, cast into the activity field,
    // saved here, then given a listener, so all three refer to the same object.
    View view;
    // The description string only feeds the error message that Utils raises when the id is absent
    // or the view has another type.
    view = Utils.findRequiredView(source, R.id.edit_order_icon_back, "field 'mEditOrderIconBack' and method 'onViewClicked'");
    target.mEditOrderIconBack = Utils.castView(view, R.id.edit_order_icon_back, "field 'mEditOrderIconBack'", ImageView.class);
    editOrderIconBackView = view;
    // Repeat clicks that arrive too quickly are dropped. The clicked view is passed on, so
    // onViewClicked must tell the five sources apart by the view, such as its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one call, and no reference is kept
    // here because unbind only nulls the activity field.
    target.mEditOrderName = Utils.findRequiredViewAsType(source, R.id.edit_order_name, "field 'mEditOrderName'", TextView.class);
    target.mEditOrderConfig = Utils.findRequiredViewAsType(source, R.id.edit_order_config, "field 'mEditOrderConfig'", TextView.class);
    target.mItemEditOrderTimeCheckIn = Utils.findRequiredViewAsType(source, R.id.item_edit_order_time_check_in, "field 'mItemEditOrderTimeCheckIn'", TextView.class);
    target.mItemEditOrderTimeLeave = Utils.findRequiredViewAsType(source, R.id.item_edit_order_time_leave, "field 'mItemEditOrderTimeLeave'", TextView.class);
    target.mItemEditOrderAllTime = Utils.findRequiredViewAsType(source, R.id.item_edit_order_all_time, "field 'mItemEditOrderAllTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_order_modification, "field 'mEditOrderModification' and method 'onViewClicked'");
    target.mEditOrderModification = Utils.castView(view, R.id.edit_order_modification, "field 'mEditOrderModification'", TextView.class);
    editOrderModificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type check passes only if the layout declares this id as a SelectCountView or a subclass
    // of it.
    target.mEditOrderPeopleCount = Utils.findRequiredViewAsType(source, R.id.edit_order_people_count, "field 'mEditOrderPeopleCount'", SelectCountView.class);
    target.mEditOrderLlGuest = Utils.findRequiredViewAsType(source, R.id.edit_order_ll_guest, "field 'mEditOrderLlGuest'", LinearLayout.class);
    target.mEditOrderEtContacts = Utils.findRequiredViewAsType(source, R.id.edit_order_et_contacts, "field 'mEditOrderEtContacts'", EditText.class);
    target.mEditOrderEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_order_et_phone, "field 'mEditOrderEtPhone'", EditText.class);
    target.mEditOrderEtEmail = Utils.findRequiredViewAsType(source, R.id.edit_order_et_email, "field 'mEditOrderEtEmail'", EditText.class);
    target.mEditOrderRule = Utils.findRequiredViewAsType(source, R.id.edit_order_rule, "field 'mEditOrderRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tag_edit_order_rule_root, "field 'mTagEditOrderRuleRoot' and method 'onViewClicked'");
    target.mTagEditOrderRuleRoot = Utils.castView(view, R.id.tag_edit_order_rule_root, "field 'mTagEditOrderRuleRoot'", RelativeLayout.class);
    tagEditOrderRuleRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditOrderAllPrice = Utils.findRequiredViewAsType(source, R.id.edit_order_all_price, "field 'mEditOrderAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_order_rl_price_detail, "field 'mEditOrderRlPriceDetail' and method 'onViewClicked'");
    target.mEditOrderRlPriceDetail = Utils.castView(view, R.id.edit_order_rl_price_detail, "field 'mEditOrderRlPriceDetail'", RelativeLayout.class);
    editOrderRlPriceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_order_commit, "field 'mEditOrderCommit' and method 'onViewClicked'");
    target.mEditOrderCommit = Utils.castView(view, R.id.edit_order_commit, "field 'mEditOrderCommit'", Button.class);
    editOrderCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call through to this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before anything else makes any later call
    // hit the exception instead of clearing twice.
    EditOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read as null, so code touching them after unbind must
    // expect that.
    target.mEditOrderIconBack = null;
    target.mEditOrderName = null;
    target.mEditOrderConfig = null;
    target.mItemEditOrderTimeCheckIn = null;
    target.mItemEditOrderTimeLeave = null;
    target.mItemEditOrderAllTime = null;
    target.mEditOrderModification = null;
    target.mEditOrderPeopleCount = null;
    target.mEditOrderLlGuest = null;
    target.mEditOrderEtContacts = null;
    target.mEditOrderEtPhone = null;
    target.mEditOrderEtEmail = null;
    target.mEditOrderRule = null;
    target.mTagEditOrderRuleRoot = null;
    target.mEditOrderAllPrice = null;
    target.mEditOrderRlPriceDetail = null;
    target.mEditOrderCommit = null;

    // Each listener captures the activity, so removing it keeps the views from holding the
    // activity reachable after unbind.
    editOrderIconBackView.setOnClickListener(null);
    editOrderIconBackView = null;
    editOrderModificationView.setOnClickListener(null);
    editOrderModificationView = null;
    tagEditOrderRuleRootView.setOnClickListener(null);
    tagEditOrderRuleRootView = null;
    editOrderRlPriceDetailView.setOnClickListener(null);
    editOrderRlPriceDetailView = null;
    editOrderCommitView.setOnClickListener(null);
    editOrderCommitView = null;
  }
}
