/*
 * Binds MineAttentionActivity's three views by id, wires the back icon to onViewClicked, and
 * clears those references again in unbind. The one-argument constructor binds against the
 * activity's decor view by delegating to the two-argument one, which does the lookups. unbind may
 * run only once.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.R;

public class MineAttentionActivity_ViewBinding implements Unbinder {
  private MineAttentionActivity target;

  /**
   * The back icon view is kept here so unbind can remove the click listener it set.
   */
  private View viewMineAttentionIconBack;

  @UiThread
  public MineAttentionActivity_ViewBinding(MineAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAttentionActivity_ViewBinding(final MineAttentionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, naming
    // both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.mine_attention_icon_back, "field 'mMineAttentionIconBack' and method 'onViewClicked'");
    target.mMineAttentionIconBack = Utils.castView(view, R.id.mine_attention_icon_back, "field 'mMineAttentionIconBack'", ImageView.class);
    viewMineAttentionIconBack = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mMineAttentionTitle = Utils.findRequiredViewAsType(source, R.id.mine_attention_title, "field 'mMineAttentionTitle'", RelativeLayout.class);
    target.mMineAttentionXrv = Utils.findRequiredViewAsType(source, R.id.mine_attention_xrv, "field 'mMineAttentionXrv'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MineAttentionActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineAttentionIconBack = null;
    target.mMineAttentionTitle = null;
    target.mMineAttentionXrv = null;

    viewMineAttentionIconBack.setOnClickListener(null);
    viewMineAttentionIconBack = null;
  }
}
