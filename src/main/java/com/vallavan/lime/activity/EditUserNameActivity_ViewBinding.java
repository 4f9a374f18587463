/*
 * Binds EditUserNameActivity's back icon, confirm title and name field to its fields, and sends
 * clicks on the first two to onViewClicked. The two clickable views are kept in private fields so
 * unbind can take their listeners off later. unbind clears target first, so calling it twice
 * throws.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;

public class EditUserNameActivity_ViewBinding implements Unbinder {
  private EditUserNameActivity target;

  private View view2131427791;

  private View view2131427793;

  @UiThread
  public EditUserNameActivity_ViewBinding(EditUserNameActivity target) {
    // The lookups search the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserNameActivity_ViewBinding(final EditUserNameActivity target, View source) {
    this.target = target;

    View view;
    // Found without a type first, so one instance gets the field, the saved reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.edit_user_name_icon_back, "field 'mEditUserNameIconBack' and method 'onViewClicked'");
    target.mEditUserNameIconBack = Utils.castView(view, R.id.edit_user_name_icon_back, "field 'mEditUserNameIconBack'", ImageView.class);
    view2131427791 = view;
    // Debouncing keeps a rapid double tap from reaching the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_confirm, "field 'mTitleConfirm' and method 'onViewClicked'");
    target.mTitleConfirm = Utils.castView(view, R.id.title_confirm, "field 'mTitleConfirm'", TextView.class);
    view2131427793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name field needs no listener, so it is found and cast in one call.
    target.mEditUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'mEditUserName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserNameActivity target = this.target;
    // Stops a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditUserNameIconBack = null;
    target.mTitleConfirm = null;
    target.mEditUserName = null;

    // Taking the listeners off breaks each view's captured link back to the activity.
    view2131427791.setOnClickListener(null);
    view2131427791 = null;
    view2131427793.setOnClickListener(null);
    view2131427793 = null;
  }
}
