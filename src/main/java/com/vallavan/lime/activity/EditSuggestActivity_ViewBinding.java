/*
 * Binds EditSuggestActivity's back icon, commit button and feedback text field to its fields, and
 * sends clicks on the two buttons to onViewClicked. The two clickable views are also kept
 * privately, so unbind can detach their listeners after clearing the activity's fields. unbind
 * works once; a second call throws.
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

public class EditSuggestActivity_ViewBinding implements Unbinder {
  private EditSuggestActivity target;

  private View view2131427625;

  private View view2131427626;

  @UiThread
  public EditSuggestActivity_ViewBinding(EditSuggestActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSuggestActivity_ViewBinding(final EditSuggestActivity target, View source) {
    this.target = target;

    View view;
    // If this id is missing from the layout, the lookup fails with an error naming this field and
    // method.
    view = Utils.findRequiredView(source, R.id.edit_suggest_icon_back, "field 'mEditSuggestIconBack' and method 'onViewClicked'");
    target.mEditSuggestIconBack = Utils.castView(view, R.id.edit_suggest_icon_back, "field 'mEditSuggestIconBack'", ImageView.class);
    view2131427625 = view;
    // Repeat taps are filtered before the click reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_suggest_commit, "field 'mEditSuggestCommit' and method 'onViewClicked'");
    target.mEditSuggestCommit = Utils.castView(view, R.id.edit_suggest_commit, "field 'mEditSuggestCommit'", TextView.class);
    view2131427626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field has no click handling, so it is found and cast in one step.
    target.mEditSuggestEtContent = Utils.findRequiredViewAsType(source, R.id.edit_suggest_et_content, "field 'mEditSuggestEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSuggestActivity target = this.target;
    // Guards against unbinding twice; target is cleared before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSuggestIconBack = null;
    target.mEditSuggestCommit = null;
    target.mEditSuggestEtContent = null;

    // Removing the listeners releases their captured reference to the activity.
    view2131427625.setOnClickListener(null);
    view2131427625 = null;
    view2131427626.setOnClickListener(null);
    view2131427626 = null;
  }
}
