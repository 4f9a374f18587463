/*
 * Binds SettingActivity's eleven view fields to its layout and routes clicks on five of them to
 * onViewClicked: back, cache row, suggestion row, password row and log-out button. The title, the
 * cache and version text, the version row and the two arrow icons are only looked up and assigned.
 * The five clickable views are kept in fields so unbind can remove their listeners; unbind also
 * nulls every view field and can run once.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only for unbind; each holds a view whose click listener must be removed.
   */
  private View view2131427745;

  private View view2131427746;

  private View view2131427748;

  private View view2131427751;

  private View view2131427752;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Lookups begin at the decor view, the root of the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView reports the quoted field and method in its error if the id is not in the
    // layout, so a layout change that drops this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.setting_icon_back, "field 'mSettingIconBack' and method 'onViewClicked'");
    target.mSettingIconBack = Utils.castView(view, R.id.setting_icon_back, "field 'mSettingIconBack'", ImageView.class);
    view2131427745 = view;
    // Debounced forwarding: a click passes the view to onViewClicked, which picks the action by
    // id; rapid repeat clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one call and are not stored for unbind.
    target.mSettingTitle = Utils.findRequiredViewAsType(source, R.id.setting_title, "field 'mSettingTitle'", RelativeLayout.class);
    target.mSettingCache = Utils.findRequiredViewAsType(source, R.id.setting_cache, "field 'mSettingCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_cache_root, "field 'mSettingCacheRoot' and method 'onViewClicked'");
    target.mSettingCacheRoot = Utils.castView(view, R.id.setting_cache_root, "field 'mSettingCacheRoot'", RelativeLayout.class);
    view2131427746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mPhotoNickIconRight = Utils.findRequiredViewAsType(source, R.id.photo_nick_icon_right, "field 'mPhotoNickIconRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_suggest_root, "field 'mSettingSuggestRoot' and method 'onViewClicked'");
    target.mSettingSuggestRoot = Utils.castView(view, R.id.setting_suggest_root, "field 'mSettingSuggestRoot'", RelativeLayout.class);
    view2131427748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSettingVersion = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'mSettingVersion'", TextView.class);
    // The version row is bound but gets no listener, because SettingActivity's @OnClick list does
    // not include it, so tapping it does nothing.
    target.mSettingVersionRoot = Utils.findRequiredViewAsType(source, R.id.setting_version_root, "field 'mSettingVersionRoot'", RelativeLayout.class);
    target.mPhotoBirthdayIconRight = Utils.findRequiredViewAsType(source, R.id.photo_birthday_icon_right, "field 'mPhotoBirthdayIconRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_password_modification_root, "field 'mSettingPasswordModificationRoot' and method 'onViewClicked'");
    target.mSettingPasswordModificationRoot = Utils.castView(view, R.id.setting_password_modification_root, "field 'mSettingPasswordModificationRoot'", RelativeLayout.class);
    view2131427751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_login_out, "field 'mSettingLoginOut' and method 'onViewClicked'");
    target.mSettingLoginOut = Utils.castView(view, R.id.setting_login_out, "field 'mSettingLoginOut'", Button.class);
    view2131427752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields in SettingActivity finds null.
    target.mSettingIconBack = null;
    target.mSettingTitle = null;
    target.mSettingCache = null;
    target.mSettingCacheRoot = null;
    target.mPhotoNickIconRight = null;
    target.mSettingSuggestRoot = null;
    target.mSettingVersion = null;
    target.mSettingVersionRoot = null;
    target.mPhotoBirthdayIconRight = null;
    target.mSettingPasswordModificationRoot = null;
    target.mSettingLoginOut = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // classes that call onViewClicked.
    view2131427745.setOnClickListener(null);
    view2131427745 = null;
    view2131427746.setOnClickListener(null);
    view2131427746 = null;
    view2131427748.setOnClickListener(null);
    view2131427748 = null;
    view2131427751.setOnClickListener(null);
    view2131427751 = null;
    view2131427752.setOnClickListener(null);
    view2131427752 = null;
  }
}
