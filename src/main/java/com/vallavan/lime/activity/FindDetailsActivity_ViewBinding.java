/*
 * Binds the article detail views into a FindDetailsActivity and routes taps on the back icon, the
 * collect container and the share container to its onViewClicked. unbind clears the activity's
 * fields and the saved views' listeners, and may be called only once.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;
import com.vallavan.timolib.view.CommonWebView;

public class FindDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null on unbind so a repeat call throws.
   */
  private FindDetailsActivity target;

  private View findDetailIconBackView;
  private View doEnshrinewdView;
  private View doSharewdView;

  @UiThread
  public FindDetailsActivity_ViewBinding(FindDetailsActivity target) {
    // Searches the window's decor view, so setContentView must already have run, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindDetailsActivity_ViewBinding(final FindDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.find_detail_icon_back, "field 'mFindDetailIconBack' and method 'onViewClicked'");
    target.mFindDetailIconBack = Utils.castView(view, R.id.find_detail_icon_back, "field 'mFindDetailIconBack'", ImageView.class);
    findDetailIconBackView = view;
    // The debounced listener forwards the tapped view, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFindDetailTitle = Utils.findRequiredViewAsType(source, R.id.find_detail_title, "field 'mFindDetailTitle'", RelativeLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", CommonWebView.class);
    target.mDoEnshrine = Utils.findRequiredViewAsType(source, R.id.do_enshrine, "field 'mDoEnshrine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.do_enshrinewd, "field 'mDoEnshrinewd' and method 'onViewClicked'");
    target.mDoEnshrinewd = Utils.castView(view, R.id.do_enshrinewd, "field 'mDoEnshrinewd'", LinearLayout.class);
    doEnshrinewdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_shoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    target.mDoShare = Utils.findRequiredViewAsType(source, R.id.do_share, "field 'mDoShare'", TextView.class);
    // The share container is bound only for clicks; the activity has no field for it, so only the
    // saved reference below tracks it.
    view = Utils.findRequiredView(source, R.id.do_sharewd, "method 'onViewClicked'");
    doSharewdView = view;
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
    FindDetailsActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFindDetailIconBack = null;
    target.mFindDetailTitle = null;
    target.mWebview = null;
    target.mDoEnshrine = null;
    target.mDoEnshrinewd = null;
    target.iv_shoucang = null;
    target.mDoShare = null;

    // Each saved view drops its listener, which captures the activity, before the reference is
    // cleared.
    findDetailIconBackView.setOnClickListener(null);
    findDetailIconBackView = null;
    doEnshrinewdView.setOnClickListener(null);
    doEnshrinewdView = null;
    doSharewdView.setOnClickListener(null);
    doSharewdView = null;
  }
}
