/*
 * Binds the views of EditQROrderActivity's layout to the activity's fields and sends clicks on six
 * of them to its onViewClicked method. The constructor looks each view up by id inside the source
 * view and casts it to the field's type. The six clickable views also get a debouncing click
 * listener and are kept in private fields. unbind clears the activity's fields and detaches those
 * listeners. unbind may run only once per instance, because it clears target first and a second
 * call throws.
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

public class EditQROrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private EditQROrderActivity target;

  /**
   * This and the five View fields below keep the clickable views. unbind can then remove their
   * listeners after the activity's own fields have been nulled.
   */
  private View view2131427599;

  private View view2131427607;

  private View view2131427623;

  private View view2131427617;

  private View view2131427620;

  private View view2131427622;

  @UiThread
  public EditQROrderActivity_ViewBinding(EditQROrderActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditQROrderActivity_ViewBinding(final EditQROrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped view is found first, so the same instance gets
    // the typed field, the saved reference and the listener.
    View view;
    // The description string is used in the error raised when this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.edit_order_icon_back, "field 'mEditOrderIconBack' and method 'onViewClicked'");
    target.mEditOrderIconBack = Utils.castView(view, R.id.edit_order_icon_back, "field 'mEditOrderIconBack'", ImageView.class);
    view2131427599 = view;
    // The debouncing listener filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same handler, and the activity tells them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.mEditOrderName = Utils.findRequiredViewAsType(source, R.id.edit_order_name, "field 'mEditOrderName'", TextView.class);
    target.mEditOrderConfig = Utils.findRequiredViewAsType(source, R.id.edit_order_config, "field 'mEditOrderConfig'", TextView.class);
    target.mItemEditOrderTimeCheckIn = Utils.findRequiredViewAsType(source, R.id.item_edit_order_time_check_in, "field 'mItemEditOrderTimeCheckIn'", TextView.class);
    target.mItemEditOrderTimeLeave = Utils.findRequiredViewAsType(source, R.id.item_edit_order_time_leave, "field 'mItemEditOrderTimeLeave'", TextView.class);
    target.mItemEditOrderAllTime = Utils.findRequiredViewAsType(source, R.id.item_edit_order_all_time, "field 'mItemEditOrderAllTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_order_modification, "field 'mEditOrderModification' and method 'onViewClicked'");
    target.mEditOrderModification = Utils.castView(view, R.id.edit_order_modification, "field 'mEditOrderModification'", TextView.class);
    view2131427607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditOrderPeopleCount = Utils.findRequiredViewAsType(source, R.id.edit_order_people_count, "field 'mEditOrderPeopleCount'", SelectCountView.class);
    view = Utils.findRequiredView(source, R.id.edit_order_choice_common_guest, "field 'mEditOrderChoiceCommonGuest' and method 'onViewClicked'");
    target.mEditOrderChoiceCommonGuest = Utils.castView(view, R.id.edit_order_choice_common_guest, "field 'mEditOrderChoiceCommonGuest'", ImageView.class);
    view2131427623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditOrderLlGuest = Utils.findRequiredViewAsType(source, R.id.edit_order_ll_guest, "field 'mEditOrderLlGuest'", LinearLayout.class);
    target.mEditOrderEtContacts = Utils.findRequiredViewAsType(source, R.id.edit_order_et_contacts, "field 'mEditOrderEtContacts'", EditText.class);
    target.mEditOrderEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_order_et_phone, "field 'mEditOrderEtPhone'", EditText.class);
    target.mEditOrderEtEmail = Utils.findRequiredViewAsType(source, R.id.edit_order_et_email, "field 'mEditOrderEtEmail'", EditText.class);
    target.mEditOrderRule = Utils.findRequiredViewAsType(source, R.id.edit_order_rule, "field 'mEditOrderRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tag_edit_order_rule_root, "field 'mTagEditOrderRuleRoot' and method 'onViewClicked'");
    target.mTagEditOrderRuleRoot = Utils.castView(view, R.id.tag_edit_order_rule_root, "field 'mTagEditOrderRuleRoot'", RelativeLayout.class);
    view2131427617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditOrderAllPrice = Utils.findRequiredViewAsType(source, R.id.edit_order_all_price, "field 'mEditOrderAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_order_rl_price_detail, "field 'mEditOrderRlPriceDetail' and method 'onViewClicked'");
    target.mEditOrderRlPriceDetail = Utils.castView(view, R.id.edit_order_rl_price_detail, "field 'mEditOrderRlPriceDetail'", RelativeLayout.class);
    view2131427620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_order_commit, "field 'mEditOrderCommit' and method 'onViewClicked'");
    target.mEditOrderCommit = Utils.castView(view, R.id.edit_order_commit, "field 'mEditOrderCommit'", Button.class);
    view2131427622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings: first the activity's view fields, then the listeners on the six
   * clickable views.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditQROrderActivity target = this.target;
    // A second call, or a call after the target was cleared, fails here before anything is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding onto views of a layout it no
    // longer uses.
    target.mEditOrderIconBack = null;
    target.mEditOrderName = null;
    target.mEditOrderConfig = null;
    target.mItemEditOrderTimeCheckIn = null;
    target.mItemEditOrderTimeLeave = null;
    target.mItemEditOrderAllTime = null;
    target.mEditOrderModification = null;
    target.mEditOrderPeopleCount = null;
    target.mEditOrderChoiceCommonGuest = null;
    target.mEditOrderLlGuest = null;
    target.mEditOrderEtContacts = null;
    target.mEditOrderEtPhone = null;
    target.mEditOrderEtEmail = null;
    target.mEditOrderRule = null;
    target.mTagEditOrderRuleRoot = null;
    target.mEditOrderAllPrice = null;
    target.mEditOrderRlPriceDetail = null;
    target.mEditOrderCommit = null;

    // Each anonymous listener captured the activity, so removing it breaks the link from the view
    // back to the activity.
    view2131427599.setOnClickListener(null);
    view2131427599 = null;
    view2131427607.setOnClickListener(null);
    view2131427607 = null;
    view2131427623.setOnClickListener(null);
    view2131427623 = null;
    view2131427617.setOnClickListener(null);
    view2131427617 = null;
    view2131427620.setOnClickListener(null);
    view2131427620 = null;
    view2131427622.setOnClickListener(null);
    view2131427622 = null;
  }
}
