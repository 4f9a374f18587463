/*
 * Links MainWdFragment's list and two bottom LinearLayouts to the inflated view by looking each
 * one up by id and type, then clears them all again on unbind.
 */
package com.vallavan.lime.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavan.lime.R;
import com.vallavan.lime.wiget.xlistview.XListView;

public class MainWdFragment_ViewBinding implements Unbinder {
  private MainWdFragment target;

  @UiThread
  public MainWdFragment_ViewBinding(MainWdFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'listview'", XListView.class);
    target.rg_fuchuang = Utils.findRequiredViewAsType(source, R.id.rg_bottom_fuchuang, "field 'rg_fuchuang'", LinearLayout.class);
    target.ll_fuchuan=Utils.findRequiredViewAsType(source, R.id.ll_fuchuang, "field 'll_fuchuan'", LinearLayout.class);

    }

  @Override
  @CallSuper
  public void unbind() {
    MainWdFragment target = this.target;
    // Because target was nulled by the first call, a second unbind stops here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.rg_fuchuang = null;
    target.ll_fuchuan=null;
  }
}
