/*
 * Connects PersonalInformationActivity to its layout by looking up each required view under a
 * source view and storing it in the matching field of the target. The back icon, six row roots and
 * the logout button each get a debounced click listener that forwards to target.onViewClicked.
 * Each view that gets a listener is also kept in one of the view fields here, so unbind can detach
 * it later. unbind reverses the binding and may run only once per instance: it nulls the target's
 * view fields and removes every listener this class set.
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
import com.vallavan.timolib.view.CircleImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and nulled by unbind, which uses null to
   * detect a second call.
   */
  private PersonalInformationActivity target;

  /**
   * Keeps the back icon so unbind can remove the click listener set on it; each view field below
   * does the same for one other clickable view.
   */
  private View view2131427724;

  private View view2131427725;

  private View view2131427728;

  private View view2131427731;

  private View view2131427734;

  private View view2131427737;

  private View view2131427740;

  private View view2131427743;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have its
    // content view set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception whose message includes this description when the id is
    // not under source, so a layout without this view cannot be bound; castView then checks that
    // the view is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.personal_icon_back, "field 'mPersonalIconBack' and method 'onViewClicked'");
    target.mPersonalIconBack = Utils.castView(view, R.id.personal_icon_back, "field 'mPersonalIconBack'", ImageView.class);
    view2131427724 = view;
    // Every bound clickable view calls the same onViewClicked, which must tell them apart by view
    // id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views found with findRequiredViewAsType get no listener, so only the target's field is set
    // and nothing is kept here for unbinding.
    target.mPersonalTitle = Utils.findRequiredViewAsType(source, R.id.personal_title, "field 'mPersonalTitle'", RelativeLayout.class);
    target.mPhotoIconRight = Utils.findRequiredViewAsType(source, R.id.photo_icon_right, "field 'mPhotoIconRight'", ImageView.class);
    target.mPersonalPhoto = Utils.findRequiredViewAsType(source, R.id.personal_photo, "field 'mPersonalPhoto'", CircleImageView.class);
    // The photo row root is both stored and made clickable, while the photo and arrow icon inside
    // it are only stored.
    view = Utils.findRequiredView(source, R.id.personal_photo_root, "field 'mPersonalPhotoRoot' and method 'onViewClicked'");
    target.mPersonalPhotoRoot = Utils.castView(view, R.id.personal_photo_root, "field 'mPersonalPhotoRoot'", RelativeLayout.class);
    view2131427725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotoNickIconRight = Utils.findRequiredViewAsType(source, R.id.photo_nick_icon_right, "field 'mPhotoNickIconRight'", ImageView.class);
    target.mPersonalNick = Utils.findRequiredViewAsType(source, R.id.personal_nick, "field 'mPersonalNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_nick_root, "field 'mPersonalNickRoot' and method 'onViewClicked'");
    target.mPersonalNickRoot = Utils.castView(view, R.id.personal_nick_root, "field 'mPersonalNickRoot'", RelativeLayout.class);
    view2131427728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotoSexIconRight = Utils.findRequiredViewAsType(source, R.id.photo_sex_icon_right, "field 'mPhotoSexIconRight'", ImageView.class);
    target.mPersonalSex = Utils.findRequiredViewAsType(source, R.id.personal_sex, "field 'mPersonalSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_sex_root, "field 'mPersonalSexRoot' and method 'onViewClicked'");
    target.mPersonalSexRoot = Utils.castView(view, R.id.personal_sex_root, "field 'mPersonalSexRoot'", RelativeLayout.class);
    view2131427731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotoBirthdayIconRight = Utils.findRequiredViewAsType(source, R.id.photo_birthday_icon_right, "field 'mPhotoBirthdayIconRight'", ImageView.class);
    target.mPersonalBirthday = Utils.findRequiredViewAsType(source, R.id.personal_birthday, "field 'mPersonalBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_birthday_root, "field 'mPersonalBirthdayRoot' and method 'onViewClicked'");
    target.mPersonalBirthdayRoot = Utils.castView(view, R.id.personal_birthday_root, "field 'mPersonalBirthdayRoot'", RelativeLayout.class);
    view2131427734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotoCityIconRight = Utils.findRequiredViewAsType(source, R.id.photo_city_icon_right, "field 'mPhotoCityIconRight'", ImageView.class);
    target.mPersonalCity = Utils.findRequiredViewAsType(source, R.id.personal_city, "field 'mPersonalCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_city_root, "field 'mPersonalCityRoot' and method 'onViewClicked'");
    target.mPersonalCityRoot = Utils.castView(view, R.id.personal_city_root, "field 'mPersonalCityRoot'", RelativeLayout.class);
    view2131427737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotoApproveIconRight = Utils.findRequiredViewAsType(source, R.id.photo_approve_icon_right, "field 'mPhotoApproveIconRight'", ImageView.class);
    target.mPersonalApprove = Utils.findRequiredViewAsType(source, R.id.personal_approve, "field 'mPersonalApprove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_approve_root, "field 'mPersonalApproveRoot' and method 'onViewClicked'");
    target.mPersonalApproveRoot = Utils.castView(view, R.id.personal_approve_root, "field 'mPersonalApproveRoot'", RelativeLayout.class);
    view2131427740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button is the last clickable view and the only Button among them; it shares the
    // same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.personal_login_out, "field 'mPersonalLoginOut' and method 'onViewClicked'");
    target.mPersonalLoginOut = Utils.castView(view, R.id.personal_login_out, "field 'mPersonalLoginOut'", Button.class);
    view2131427743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so this binding no longer references the activity.
    this.target = null;

    // All twenty-one view fields on the activity are reset to null so it holds no view references
    // after unbinding.
    target.mPersonalIconBack = null;
    target.mPersonalTitle = null;
    target.mPhotoIconRight = null;
    target.mPersonalPhoto = null;
    target.mPersonalPhotoRoot = null;
    target.mPhotoNickIconRight = null;
    target.mPersonalNick = null;
    target.mPersonalNickRoot = null;
    target.mPhotoSexIconRight = null;
    target.mPersonalSex = null;
    target.mPersonalSexRoot = null;
    target.mPhotoBirthdayIconRight = null;
    target.mPersonalBirthday = null;
    target.mPersonalBirthdayRoot = null;
    target.mPhotoCityIconRight = null;
    target.mPersonalCity = null;
    target.mPersonalCityRoot = null;
    target.mPhotoApproveIconRight = null;
    target.mPersonalApprove = null;
    target.mPersonalApproveRoot = null;
    target.mPersonalLoginOut = null;

    // Each stored clickable view loses its listener, which drops the listener's reference to the
    // activity, and then the stored reference is cleared.
    view2131427724.setOnClickListener(null);
    view2131427724 = null;
    view2131427725.setOnClickListener(null);
    view2131427725 = null;
    view2131427728.setOnClickListener(null);
    view2131427728 = null;
    view2131427731.setOnClickListener(null);
    view2131427731 = null;
    view2131427734.setOnClickListener(null);
    view2131427734 = null;
    view2131427737.setOnClickListener(null);
    view2131427737 = null;
    view2131427740.setOnClickListener(null);
    view2131427740 = null;
    view2131427743.setOnClickListener(null);
    view2131427743 = null;
  }
}
