/*
 * Connects MineFragment's view fields to the inflated layout and routes clicks on eleven of those
 * views to its onViewClicked. The constructor finds each view by id, checks its type and assigns
 * it to the fragment. Each clickable view is also kept in a view field of this class, so unbind
 * can later take its listener off. unbind may be called only once, and afterwards the fragment's
 * bound fields are null.
 */
package com.vallavan.lime.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;
import com.vallavan.timolib.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; null means the bindings have already
   * been released.
   */
  private MineFragment target;

  /**
   * Each view field holds one clickable view and is kept only so unbind can remove the listener
   * set on it.
   */
  private View view2131428151;

  private View view2131428152;

  private View view2131428157;

  private View view2131428158;

  private View view2131428159;

  private View view2131428160;

  private View view2131428161;

  private View view2131428162;

  private View view2131428163;

  private View view2131428164;

  private View view2131428165;

  /**
   * Runs on the UI thread because it reads views and sets listeners on them.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is found, cast into the fragment's field,
    // stored in its view field, and then given a listener.
    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view has another type.
    target.mMineTitlePic = Utils.findRequiredViewAsType(source, R.id.mine_title_pic, "field 'mMineTitlePic'", ImageView.class);
    // For clickable views the lookup has two steps. findRequiredView returns the plain View for
    // the listener, and castView then checks the type for the field. The message names both the
    // field and onViewClicked because both depend on this view.
    view = Utils.findRequiredView(source, R.id.mine_icon_edit, "field 'mMineIconEdit' and method 'onViewClicked'");
    target.mMineIconEdit = Utils.castView(view, R.id.mine_icon_edit, "field 'mMineIconEdit'", ImageView.class);
    view2131428151 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick passes the view to
    // onViewClicked, which picks the action by the view's id; target is final so the anonymous
    // class can use it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the one-step lookup.
    target.mMineTitle = Utils.findRequiredViewAsType(source, R.id.mine_title, "field 'mMineTitle'", RelativeLayout.class);
    target.mMinePhoto = Utils.findRequiredViewAsType(source, R.id.mine_photo, "field 'mMinePhoto'", CircleImageView.class);
    target.mMineIconIdentification = Utils.findRequiredViewAsType(source, R.id.mine_icon_identification, "field 'mMineIconIdentification'", ImageView.class);
    target.mMineRlPhoto = Utils.findRequiredViewAsType(source, R.id.mine_rl_photo, "field 'mMineRlPhoto'", RelativeLayout.class);
    target.mMineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mMineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_to_user, "field 'mMineToUser' and method 'onViewClicked'");
    target.mMineToUser = Utils.castView(view, R.id.mine_to_user, "field 'mMineToUser'", RelativeLayout.class);
    view2131428152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order, "field 'mMineOrder' and method 'onViewClicked'");
    target.mMineOrder = Utils.castView(view, R.id.mine_order, "field 'mMineOrder'", TextView.class);
    view2131428157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_rich_scan, "field 'mMineRichScan' and method 'onViewClicked'");
    target.mMineRichScan = Utils.castView(view, R.id.mine_rich_scan, "field 'mMineRichScan'", TextView.class);
    view2131428158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_enshrine, "field 'mMineEnshrine' and method 'onViewClicked'");
    target.mMineEnshrine = Utils.castView(view, R.id.mine_enshrine, "field 'mMineEnshrine'", RelativeLayout.class);
    view2131428159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_attention, "field 'mMineAttention' and method 'onViewClicked'");
    target.mMineAttention = Utils.castView(view, R.id.mine_attention, "field 'mMineAttention'", RelativeLayout.class);
    view2131428160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_common_guest, "field 'mMineCommonGuest' and method 'onViewClicked'");
    target.mMineCommonGuest = Utils.castView(view, R.id.mine_common_guest, "field 'mMineCommonGuest'", RelativeLayout.class);
    view2131428161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_Intelligent_unlocking, "field 'mMine_Intelligent_unlocking' and method 'onViewClicked'");
    target.mMine_Intelligent_unlocking = Utils.castView(view, R.id.mine_Intelligent_unlocking, "field 'mMine_Intelligent_unlocking'", RelativeLayout.class);
    view2131428162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mMineSetting' and method 'onViewClicked'");
    target.mMineSetting = Utils.castView(view, R.id.mine_setting, "field 'mMineSetting'", RelativeLayout.class);
    view2131428163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_service, "field 'mMineService' and method 'onViewClicked'");
    target.mMineService = Utils.castView(view, R.id.mine_service, "field 'mMineService'", RelativeLayout.class);
    view2131428164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us, "field 'mMineAboutUs' and method 'onViewClicked'");
    target.mMineAboutUs = Utils.castView(view, R.id.mine_about_us, "field 'mMineAboutUs'", RelativeLayout.class);
    view2131428165 = view;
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
    MineFragment target = this.target;
    // target is read into a local and then the field is nulled, so a second unbind call stops at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared so nothing keeps pointing at views of a destroyed layout.
    target.mMineTitlePic = null;
    target.mMineIconEdit = null;
    target.mMineTitle = null;
    target.mMinePhoto = null;
    target.mMineIconIdentification = null;
    target.mMineRlPhoto = null;
    target.mMineName = null;
    target.mMineToUser = null;
    target.mMineOrder = null;
    target.mMineRichScan = null;
    target.mMineEnshrine = null;
    target.mMineAttention = null;
    target.mMineCommonGuest = null;
    target.mMine_Intelligent_unlocking = null;
    target.mMineSetting = null;
    target.mMineService = null;
    target.mMineAboutUs = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // fragment; each view field is nulled afterwards, so these fields are only valid between
    // construction and unbind.
    view2131428151.setOnClickListener(null);
    view2131428151 = null;
    view2131428152.setOnClickListener(null);
    view2131428152 = null;
    view2131428157.setOnClickListener(null);
    view2131428157 = null;
    view2131428158.setOnClickListener(null);
    view2131428158 = null;
    view2131428159.setOnClickListener(null);
    view2131428159 = null;
    view2131428160.setOnClickListener(null);
    view2131428160 = null;
    view2131428161.setOnClickListener(null);
    view2131428161 = null;
    view2131428162.setOnClickListener(null);
    view2131428162 = null;
    view2131428163.setOnClickListener(null);
    view2131428163 = null;
    view2131428164.setOnClickListener(null);
    view2131428164 = null;
    view2131428165.setOnClickListener(null);
    view2131428165 = null;
  }
}
