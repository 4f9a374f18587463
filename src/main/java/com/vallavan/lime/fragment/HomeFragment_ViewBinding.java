/*
 * Implements the Unbinder that ButterKnife.bind returns for HomeFragment. The constructor finds
 * each bound view in the inflated layout by id and assigns it to the fragment's field, and for the
 * five clickable views it installs a debounced listener that forwards to onViewClicked. It keeps
 * its own references to those five views so unbind can detach their listeners after clearing the
 * fragment's fields. A binding can be cleared once, and a second unbind throws.
 */
package com.vallavan.lime.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;
import com.vallavan.timolib.view.banner.Banner;
import com.vallavan.timolib.view.custom.CustomScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These five view fields exist only so unbind can remove the listeners; each holds one view
   * routed to onViewClicked.
   */
  private View view2131428137;

  private View view2131428133;

  private View view2131428135;

  private View view2131428139;

  private View view2131428140;

  /**
   * findRequiredViewAsType throws with the field name in its message when an id is missing or has
   * the wrong type, so a layout lacking any of these views fails at bind time.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mHomeRoot = Utils.findRequiredViewAsType(source, R.id.home_root, "field 'mHomeRoot'", CustomScrollView.class);
    target.mBannerBanner = Utils.findRequiredViewAsType(source, R.id.banner_banner, "field 'mBannerBanner'", Banner.class);
    target.mHomeHotCityRv = Utils.findRequiredViewAsType(source, R.id.home_hot_city_rv, "field 'mHomeHotCityRv'", RecyclerView.class);
    // Views that also carry a click method are found untyped first, so the same View can be cast
    // into the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.home_lime_more, "field 'mHomeLimeMore' and method 'onViewClicked'");
    target.mHomeLimeMore = Utils.castView(view, R.id.home_lime_more, "field 'mHomeLimeMore'", TextView.class);
    view2131428137 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHomeLimeRc = Utils.findRequiredViewAsType(source, R.id.home_lime_rc, "field 'mHomeLimeRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_hotel_more, "field 'mHomeHotelMore' and method 'onViewClicked'");
    target.mHomeHotelMore = Utils.castView(view, R.id.home_hotel_more, "field 'mHomeHotelMore'", TextView.class);
    view2131428133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHomeHotelRc = Utils.findRequiredViewAsType(source, R.id.home_hotel_rc, "field 'mHomeHotelRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_apartment_more, "field 'mHomeApartmentMore' and method 'onViewClicked'");
    target.mHomeApartmentMore = Utils.castView(view, R.id.home_apartment_more, "field 'mHomeApartmentMore'", TextView.class);
    view2131428135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHomeApartmentRc = Utils.findRequiredViewAsType(source, R.id.home_apartment_rc, "field 'mHomeApartmentRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_search_icon, "field 'mHomeSearchIcon' and method 'onViewClicked'");
    target.mHomeSearchIcon = Utils.castView(view, R.id.home_search_icon, "field 'mHomeSearchIcon'", ImageView.class);
    view2131428139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box and the search icon both forward to onViewClicked, where they share one case
    // that opens the popup.
    view = Utils.findRequiredView(source, R.id.home_search_box, "field 'mHomeSearchBox' and method 'onViewClicked'");
    target.mHomeSearchBox = Utils.castView(view, R.id.home_search_box, "field 'mHomeSearchBox'", TextView.class);
    view2131428140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClassifyRoot = Utils.findRequiredViewAsType(source, R.id.classify_root, "field 'mClassifyRoot'", LinearLayout.class);
  }

  /**
   * Setting target to null first makes a second call throw; the fragment's fields are cleared
   * before the listeners are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRoot = null;
    target.mBannerBanner = null;
    target.mHomeHotCityRv = null;
    target.mHomeLimeMore = null;
    target.mHomeLimeRc = null;
    target.mHomeHotelMore = null;
    target.mHomeHotelRc = null;
    target.mHomeApartmentMore = null;
    target.mHomeApartmentRc = null;
    target.mHomeSearchIcon = null;
    target.mHomeSearchBox = null;
    target.mClassifyRoot = null;

    // Removing each listener drops the link from the view to this binding and, through it, to the
    // fragment.
    view2131428137.setOnClickListener(null);
    view2131428137 = null;
    view2131428133.setOnClickListener(null);
    view2131428133 = null;
    view2131428135.setOnClickListener(null);
    view2131428135 = null;
    view2131428139.setOnClickListener(null);
    view2131428139 = null;
    view2131428140.setOnClickListener(null);
    view2131428140 = null;
  }
}
