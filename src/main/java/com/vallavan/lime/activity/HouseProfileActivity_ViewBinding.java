/*
 * Connects the house profile screen's views to fields of HouseProfileActivity and sends every
 * click on the clickable ones to the single handler target.onViewClicked(View). The constructor
 * finds each id under the source view, casts it to the field's declared type and stores it in the
 * activity. Each view that gets a listener is also kept in a private field here, so unbind can
 * remove the listener after the activity's own fields are cleared. unbind may run only once per
 * instance: it nulls the activity's fields, then detaches every listener and drops the kept views.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.vallavan.lime.R;
import com.vallavan.timolib.view.CircleImageView;
import com.vallavan.timolib.view.banner.Banner;
import com.vallavan.timolib.view.calendar.CommonCalendarView;
import com.vallavan.timolib.view.custom.CustomScrollView;

public class HouseProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared and a second unbind must fail.
   */
  private HouseProfileActivity target;

  /**
   * Each of these view fields keeps one clickable view, because unbind nulls the activity's
   * matching field before it removes the listener and would otherwise have nothing left to reach
   * the view through.
   */
  private View view2131230774;

  private View view2131230777;

  private View view2131230783;

  private View view2131230790;

  private View view2131230792;

  private View view2131230793;

  private View view2131230795;

  private View view2131230794;

  private View view2131230797;

  private View view2131230800;

  private View view2131230798;

  private View view2131230799;

    private View view2131231143;

    private View view2131230736;

  private View view2131230871;

  private View view2131230904;

  private View view2131230884;

  @UiThread
  public HouseProfileActivity_ViewBinding(HouseProfileActivity target) {
    // Searches the whole window from its decor view, so this must run after setContentView, or no
    // id is found and the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseProfileActivity_ViewBinding(final HouseProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source; the
    // description string only goes into that error message, naming the field and method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.house_title_pic, "field 'mHouseTitlePic' and method 'onViewClicked'");
    // castView throws if the found view is not a Banner, so a layout change to this id's widget
    // type fails here at bind time, not later at first use.
    target.mHouseTitlePic = Utils.castView(view, R.id.house_title_pic, "field 'mHouseTitlePic'", Banner.class);
    view2131230774 = view;
    // DebouncingOnClickListener ignores further debounced clicks until the current one has been
    // handled and the next frame re-enables them, so a fast double tap on any of these views calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the activity's single onViewClicked has to tell the
        // buttons apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or written and never clicked use findRequiredViewAsType, which does
    // the lookup and the cast in one call and keeps no reference here.
    target.mHouseHouseName = Utils.findRequiredViewAsType(source, R.id.house_house_name, "field 'mHouseHouseName'", TextView.class);
    target.mTagHousePrice = Utils.findRequiredViewAsType(source, R.id.tag_house_price, "field 'mTagHousePrice'", TextView.class);
    target.mHouseHouseAddress = Utils.findRequiredViewAsType(source, R.id.house_house_address, "field 'mHouseHouseAddress'", TextView.class);
    target.mHouseHouseIntroduction = Utils.findRequiredViewAsType(source, R.id.house_house_introduction, "field 'mHouseHouseIntroduction'", TextView.class);
    // The intro row is both stored in the activity and made clickable, so it goes through the
    // two-step lookup and cast and is kept in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.house_to_house_introduction, "field 'mHouseToHouseIntroduction' and method 'onViewClicked'");
    target.mHouseToHouseIntroduction = Utils.castView(view, R.id.house_to_house_introduction, "field 'mHouseToHouseIntroduction'", RelativeLayout.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHouseGrade = Utils.findRequiredViewAsType(source, R.id.house_grade, "field 'mHouseGrade'", TextView.class);
    target.mHouseGradePeoples = Utils.findRequiredViewAsType(source, R.id.house_grade_peoples, "field 'mHouseGradePeoples'", TextView.class);
    view = Utils.findRequiredView(source, R.id.house_to_grade, "field 'mHouseToGrade' and method 'onViewClicked'");
    target.mHouseToGrade = Utils.castView(view, R.id.house_to_grade, "field 'mHouseToGrade'", RelativeLayout.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHouseUserPhoto = Utils.findRequiredViewAsType(source, R.id.house_user_photo, "field 'mHouseUserPhoto'", CircleImageView.class);
    target.mHouseUserName = Utils.findRequiredViewAsType(source, R.id.house_user_name, "field 'mHouseUserName'", TextView.class);
    target.mHouseUserSex = Utils.findRequiredViewAsType(source, R.id.house_user_sex, "field 'mHouseUserSex'", TextView.class);
    target.mHouseUserAge = Utils.findRequiredViewAsType(source, R.id.house_user_age, "field 'mHouseUserAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.house_to_userinfo, "field 'mHouseToUserinfo' and method 'onViewClicked'");
    target.mHouseToUserinfo = Utils.castView(view, R.id.house_to_userinfo, "field 'mHouseToUserinfo'", RelativeLayout.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHouseTvIntroduction = Utils.findRequiredViewAsType(source, R.id.house_tv_introduction, "field 'mHouseTvIntroduction'", TextView.class);
    target.mHouseTvIntroductionAll = Utils.findRequiredViewAsType(source, R.id.house_tv_introduction_all, "field 'mHouseTvIntroductionAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.house_more_introduction, "field 'mHouseMoreIntroduction' and method 'onViewClicked'");
    target.mHouseMoreIntroduction = Utils.castView(view, R.id.house_more_introduction, "field 'mHouseMoreIntroduction'", TextView.class);
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view also gets a click listener, so a tap on it reaches onViewClicked like the text
    // and button rows.
    view = Utils.findRequiredView(source, R.id.house_map, "field 'mHouseMap' and method 'onViewClicked'");
    target.mHouseMap = Utils.castView(view, R.id.house_map, "field 'mHouseMap'", MapView.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_park, "field 'mHousePark' and method 'onViewClicked'");
    target.mHousePark = Utils.castView(view, R.id.house_park, "field 'mHousePark'", TextView.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_scenery, "field 'mHouseScenery' and method 'onViewClicked'");
    target.mHouseScenery = Utils.castView(view, R.id.house_scenery, "field 'mHouseScenery'", TextView.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_supermarket, "field 'mHouseSupermarket' and method 'onViewClicked'");
    target.mHouseSupermarket = Utils.castView(view, R.id.house_supermarket, "field 'mHouseSupermarket'", TextView.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The configuration grid has no listener; only the text view after it is clickable.
    target.mHouseConfig = Utils.findRequiredViewAsType(source, R.id.house_config, "field 'mHouseConfig'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.house_more_config, "field 'mHouseMoreConfig' and method 'onViewClicked'");
    target.mHouseMoreConfig = Utils.castView(view, R.id.house_more_config, "field 'mHouseMoreConfig'", TextView.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price calendar is bound as a plain field with no listener, so any clicks inside it are
    // handled by the calendar view itself.
    target.mHousePriceCalendar = Utils.findRequiredViewAsType(source, R.id.house_price_calendar, "field 'mHousePriceCalendar'", CommonCalendarView.class);
    view = Utils.findRequiredView(source, R.id.house_reserve_need_know, "field 'mHouseReserveNeedKnow' and method 'onViewClicked'");
    target.mHouseReserveNeedKnow = Utils.castView(view, R.id.house_reserve_need_know, "field 'mHouseReserveNeedKnow'", TextView.class);
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_reimburse_need_know, "field 'mHouseReimburseNeedKnow' and method 'onViewClicked'");
    target.mHouseReimburseNeedKnow = Utils.castView(view, R.id.house_reimburse_need_know, "field 'mHouseReimburseNeedKnow'", TextView.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both bottom buttons go to the same handler as the rest, so onViewClicked also decides
    // between calling and applying.
    view = Utils.findRequiredView(source, R.id.house_to_call, "field 'mHouseToCall' and method 'onViewClicked'");
    target.mHouseToCall = Utils.castView(view, R.id.house_to_call, "field 'mHouseToCall'", Button.class);
    view2131231143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_to_apply, "field 'mHouseToApply' and method 'onViewClicked'");
    target.mHouseToApply = Utils.castView(view, R.id.house_to_apply, "field 'mHouseToApply'", Button.class);
    view2131230736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_icon_back, "field 'mHouseIconBack' and method 'onViewClicked'");
    target.mHouseIconBack = Utils.castView(view, R.id.house_icon_back, "field 'mHouseIconBack'", ImageView.class);
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_icon_share, "field 'mHouseIconShare' and method 'onViewClicked'");
    target.mHouseIconShare = Utils.castView(view, R.id.house_icon_share, "field 'mHouseIconShare'", ImageView.class);
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_attention, "field 'mHouseAttention' and method 'onViewClicked'");
    target.mHouseAttention = Utils.castView(view, R.id.house_attention, "field 'mHouseAttention'", ImageView.class);
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar, scroll root and title text are bound without listeners, so the activity can
    // change them itself, for example while the page scrolls.
    target.mHouseTitle = Utils.findRequiredViewAsType(source, R.id.house_title, "field 'mHouseTitle'", RelativeLayout.class);
    target.mHouseSvRoot = Utils.findRequiredViewAsType(source, R.id.house_sv_root, "field 'mHouseSvRoot'", CustomScrollView.class);
    target.mHouseProfileTvTitle = Utils.findRequiredViewAsType(source, R.id.house_profile_tv_title, "field 'mHouseProfileTvTitle'", TextView.class);
    target.mHousePrice = Utils.findRequiredViewAsType(source, R.id.house_price, "field 'mHousePrice'", TextView.class);
    // Stored as a plain View, so no cast is done and any widget type under this id is accepted.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the field can be nulled at once and the activity's fields
    // still be cleared through the local.
    HouseProfileActivity target = this.target;
    // A second unbind call fails here instead of calling setOnClickListener on view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbind; code using these fields
    // afterwards gets a NullPointerException.
    target.mHouseTitlePic = null;
    target.mHouseHouseName = null;
    target.mTagHousePrice = null;
    target.mHouseHouseAddress = null;
    target.mHouseHouseIntroduction = null;
    target.mHouseToHouseIntroduction = null;
    target.mHouseGrade = null;
    target.mHouseGradePeoples = null;
    target.mHouseToGrade = null;
    target.mHouseUserPhoto = null;
    target.mHouseUserName = null;
    target.mHouseUserSex = null;
    target.mHouseUserAge = null;
    target.mHouseToUserinfo = null;
    target.mHouseTvIntroduction = null;
    target.mHouseTvIntroductionAll = null;
    target.mHouseMoreIntroduction = null;
    target.mHouseMap = null;
    target.mHousePark = null;
    target.mHouseScenery = null;
    target.mHouseSupermarket = null;
    target.mHouseConfig = null;
    target.mHouseMoreConfig = null;
    target.mHousePriceCalendar = null;
    target.mHouseReserveNeedKnow = null;
    target.mHouseReimburseNeedKnow = null;
    target.mHouseToCall = null;
    target.mHouseToApply = null;
    target.mHouseIconBack = null;
    target.mHouseIconShare = null;
    target.mHouseAttention = null;
    target.mHouseTitle = null;
    target.mHouseSvRoot = null;
    target.mHouseProfileTvTitle = null;
    target.mHousePrice = null;
    target.mTitleLine = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity through target.
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
      view2131231143.setOnClickListener(null);
      view2131231143 = null;
    view2131230736.setOnClickListener(null);
    view2131230736 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
  }
}
