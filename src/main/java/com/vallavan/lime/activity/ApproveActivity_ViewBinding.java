/*
 * Wires ApproveActivity's annotated fields to views found under a root view. It sends clicks on
 * the back icon, the choice text and the confirm button to the activity's single onViewClicked,
 * which switches on the view id. The constructor does every lookup and listener hookup at once.
 * unbind undoes it by nulling the activity's fields and detaching the three listeners, and it can
 * run only once per instance.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;

public class ApproveActivity_ViewBinding implements Unbinder {
  private ApproveActivity target;

  /**
   * Kept only so unbind can detach their listeners after the activity's own fields are cleared.
   */
  private View approveIconBackView;
  private View approveIconChoiceView;
  private View approveBtConfirmView;

  @UiThread
  public ApproveActivity_ViewBinding(ApproveActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveActivity_ViewBinding(final ApproveActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the error thrown if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.approve_icon_back, "field 'mApproveIconBack' and method 'onViewClicked'");
    target.mApproveIconBack = Utils.castView(view, R.id.approve_icon_back, "field 'mApproveIconBack'", ImageView.class);
    approveIconBackView = view;
    // ButterKnife's debouncing listener passes a click on only after a short guard, which limits
    // rapid repeat taps such as a double tap on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference to them is kept
    // here.
    target.mApproveTitle = Utils.findRequiredViewAsType(source, R.id.approve_title, "field 'mApproveTitle'", RelativeLayout.class);
    target.mTagApproveName = Utils.findRequiredViewAsType(source, R.id.tag_approve_name, "field 'mTagApproveName'", TextView.class);
    target.mApproveEtName = Utils.findRequiredViewAsType(source, R.id.approve_et_name, "field 'mApproveEtName'", EditText.class);
    target.mTagApproveIdentification = Utils.findRequiredViewAsType(source, R.id.tag_approve_identification, "field 'mTagApproveIdentification'", TextView.class);
    target.mApproveEtIdentification = Utils.findRequiredViewAsType(source, R.id.approve_et_identification, "field 'mApproveEtIdentification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.approve_icon_choice, "field 'mApproveIconChoice' and method 'onViewClicked'");
    target.mApproveIconChoice = Utils.castView(view, R.id.approve_icon_choice, "field 'mApproveIconChoice'", TextView.class);
    approveIconChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_bt_confirm, "field 'mApproveBtConfirm' and method 'onViewClicked'");
    target.mApproveBtConfirm = Utils.castView(view, R.id.approve_bt_confirm, "field 'mApproveBtConfirm'", Button.class);
    approveBtConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mApproveIdentificationPic = Utils.findRequiredViewAsType(source, R.id.approve_identification_pic, "field 'mApproveIdentificationPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveActivity target = this.target;
    // The first call sets target to null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mApproveIconBack = null;
    target.mApproveTitle = null;
    target.mTagApproveName = null;
    target.mApproveEtName = null;
    target.mTagApproveIdentification = null;
    target.mApproveEtIdentification = null;
    target.mApproveIconChoice = null;
    target.mApproveBtConfirm = null;
    target.mApproveIdentificationPic = null;

    // Removing the listeners drops the anonymous classes' hold on the old activity.
    approveIconBackView.setOnClickListener(null);
    approveIconBackView = null;
    approveIconChoiceView.setOnClickListener(null);
    approveIconChoiceView = null;
    approveBtConfirmView.setOnClickListener(null);
    approveBtConfirmView = null;
  }
}
