/*
 * Shows one room's detail page and lets a logged-in user pick a stay and go on to an order.
 * onCreate binds the views and calls setData, whose room request fills mData; only then does
 * setHouseBeanData fetch the day prices, fill the text, facilities, landlord and banner, read the
 * follow status and reverse-geocode the room onto the embedded map. initCalendar groups the day
 * prices by month and gives the calendar view a controller whose tap callback keeps the chosen
 * check-in and check-out in rangList. onViewClicked handles every bound view; most branches wait
 * for mData and pass data to the next screen through setParams() before starting it. The scroll
 * listener from initTitleEvent switches the title bar between a transparent and a white style,
 * tracked in titleStatus, which the follow toggle also reads.
 */
package com.vallavan.lime.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiHousePrice;
import com.vallavan.lime.api.ApiHouseProfile;
import com.vallavan.lime.api.ApiHousingAttentionStatus;
import com.vallavan.lime.api.ApiObject;
import com.vallavan.lime.map.MapGeoCoderActivity;
import com.vallavan.lime.map.MapSearchActivity;
import com.vallavan.lime.sharesdk.onekeyshare.OnekeyShare;
import com.vallavan.lime.utils.BannerUtils;
import com.vallavan.timolib.activity.ImageActivity;
import com.vallavan.timolib.base.BaseManagerActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.ConfigBean;
import com.vallavan.timolib.bean.HouseBean;
import com.vallavan.timolib.bean.OrderLimitBean;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.listener.DialogListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.DialogUtils;
import com.vallavan.timolib.utils.GlideUtils;
import com.vallavan.timolib.utils.LogUtil;
import com.vallavan.timolib.utils.hardware.ScreenUtils;
import com.vallavan.timolib.utils.math.DateUtils;
import com.vallavan.timolib.view.CircleImageView;
import com.vallavan.timolib.view.banner.Banner;
import com.vallavan.timolib.view.calendar.CalendarPriceBean;
import com.vallavan.timolib.view.calendar.CalendarStringUtils;
import com.vallavan.timolib.view.calendar.CommonCalendarView;
import com.vallavan.timolib.view.calendar.GridViewHolder;
import com.vallavan.timolib.view.custom.CustomScrollView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own geocoder listener, so the GeoCoder created in setHouseBeanData reports
 * to onGetGeoCodeResult and onGetReverseGeoCodeResult below.
 */
public class HouseProfileActivity extends BaseManagerActivity implements OnGetGeoCoderResultListener {


    /**
     * The views below are injected by ButterKnife.bind in onCreate and can be used only after that
     * call.
     */
    @BindView(R.id.house_title_pic)
    Banner mHouseTitlePic;
    @BindView(R.id.house_icon_share)
    ImageView mHouseIconShare;
	@BindView(R.id.house_attention)
    ImageView mHouseAttention;
    @BindView(R.id.house_icon_back)
    ImageView mHouseIconBack;
    @BindView(R.id.house_profile_tv_title)
    TextView mHouseProfileTvTitle;
    @BindView(R.id.title_line)
    View mTitleLine;
    @BindView(R.id.house_title)
    RelativeLayout mHouseTitle;
    @BindView(R.id.house_user_photo)
    CircleImageView mHouseUserPhoto;
    @BindView(R.id.house_user_name)
    TextView mHouseUserName;
    @BindView(R.id.house_user_sex)
    TextView mHouseUserSex;
    @BindView(R.id.house_user_age)
    TextView mHouseUserAge;
    @BindView(R.id.house_grade)
    TextView mHouseGrade;
    @BindView(R.id.house_grade_peoples)
    TextView mHouseGradePeoples;
    @BindView(R.id.house_to_grade)
    RelativeLayout mHouseToGrade;
    @BindView(R.id.house_house_name)
    TextView mHouseHouseName;
    @BindView(R.id.house_house_address)
    TextView mHouseHouseAddress;
    @BindView(R.id.house_to_house_introduction)
    RelativeLayout mHouseToHouseIntroduction;
    @BindView(R.id.tag_house_price)
    TextView mTagHousePrice;
    @BindView(R.id.house_price)
    TextView mHousePrice;
    @BindView(R.id.house_tv_introduction)
    TextView mHouseTvIntroduction;
    @BindView(R.id.house_tv_introduction_all)
    TextView mHouseTvIntroductionAll;
    @BindView(R.id.house_more_introduction)
    TextView mHouseMoreIntroduction;
    /**
     * The embedded map; setHouseBeanData takes its controller, and the lifecycle methods at the
     * end forward pause, resume and destroy to it.
     */
    @BindView(R.id.house_map)
    MapView mHouseMap;
    @BindView(R.id.house_park)
    TextView mHousePark;
    @BindView(R.id.house_scenery)
    TextView mHouseScenery;
    @BindView(R.id.house_supermarket)
    TextView mHouseSupermarket;
    @BindView(R.id.house_reserve_need_know)
    TextView mHouseReserveNeedKnow;
    @BindView(R.id.house_reimburse_need_know)
    TextView mHouseReimburseNeedKnow;
    @BindView(R.id.house_house_introduction)
    TextView mHouseHouseIntroduction;
    /**
     * The scroll view whose callback, set in initTitleEvent, drives the title bar style.
     */
    @BindView(R.id.house_sv_root)
    CustomScrollView mHouseSvRoot;
    /**
     * Kept unclickable from onCreate until initCalendar has built the calendar.
     */
    @BindView(R.id.house_to_apply)
    Button mHouseToApply;
    /**
     * Holds one inflated cell per facility; setConfigData and the more-facilities toggle each
     * clear it and refill it from configList.
     */
    @BindView(R.id.house_config)
    GridLayout mHouseConfig;
    /**
     * Visible only when the room has more than five facilities; tapping it expands or collapses
     * the grid.
     */
    @BindView(R.id.house_more_config)
    TextView mHouseMoreConfig;
    /**
     * Calendar that shows day prices and takes the stay range; it is set up in initCalendar once
     * the price response arrives.
     */
    @BindView(R.id.house_price_calendar)
    CommonCalendarView mHousePriceCalendar;
    @BindView(R.id.house_to_userinfo)
    RelativeLayout mHouseToUserinfo;
    @BindView(R.id.house_to_call)
    Button mHouseToCall;


    /**
     * Reused buffer for getLocationOnScreen in the scroll listener; index 1 is the banner's
     * on-screen top y, which goes negative once the banner scrolls above the screen.
     */
    private int[] position = new int[2];
    /**
     * 0 while the title bar is transparent over the banner, 1 once it has turned white. The scroll
     * listener changes it only when the style changes, and the follow toggle reads it to pick the
     * unselected icon.
     */
    private int titleStatus;
    /**
     * Scroll threshold in pixels, computed once in initTitleEvent.
     */
    private int totalHeight;
    /**
     * Expanded state of the introduction text and of the facility grid; both start false, so the
     * page opens collapsed.
     */
    private boolean introductionOpen, configOpen;

    /**
     * Created on first use by getCheckOutRuleDialog and then reused, with its content replaced on
     * each call.
     */
    private Dialog checkOutRule;

    /**
     * Created on first use by getReserveRuleDialog and then reused, with a freshly inflated
     * content view on each call.
     */
    private Dialog reserveRuleDialog;

    /**
     * Text views inside the reserve-rule layout; getReserveRuleDialog rebinds them to a new view
     * every time it runs.
     */
    TextView mPledgeDescription;
    TextView mMaxCheckIn;
    TextView mMaxCheckInDays;
    TextView mBanBehavior;
    TextView mBanLimit;

    /**
     * Room loaded by setData; null until the room response arrives with data, which is why most
     * click branches check it first.
     */
    private HouseBean mData;

    /**
     * Day prices keyed by the year-month part of their date, built in initCalendar and returned to
     * the calendar through getDataSource.
     */
    private Map<String, List> mYearMonthMap = new HashMap<>(); //实际读取的数据
    /**
     * Parses the year-month-day strings of the price list; the tap handler compares the parsed
     * times to order two dates.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Chosen stay: null or empty means nothing picked, one entry is the check-in, two entries are
     * check-in then check-out. The apply button needs exactly two.
     */
    private List<CalendarPriceBean> rangList; //时间选择
    /**
     * Days strictly between the check-in and a proposed check-out, rebuilt on each such tap to
     * test that every one is bookable.
     */
    private ArrayList<CalendarPriceBean> checkList; //临时时间选择
    /**
     * Whole price list from the price request, handed on to the order screen when applying.
     */
    private List<CalendarPriceBean> mCalendarPrice; //房子日历数据

    /**
     * Facility list taken from mData by setConfigData; the more-facilities toggle rebuilds the
     * grid from it.
     */
    private List<ConfigBean> configList;
    /**
     * Created on the first apply and reused, with its times and day count overwritten each time.
     */
    private OrderLimitBean orderLimit;
    /**
     * Labels inside the calendar cells that currently show check-in, check-out or a restarted
     * check-in; kept so a later tap can hide them again.
     */
    private TextView checkInLabel;
    private TextView checkOutLabel;
    private TextView newCheckInLabel;

    /**
     * Overlay view above the map; its tap opens the full map screen once coordinates are known.
     */
    private ImageView mapClickView;

    /**
     * Whether the user follows this room, as last read from the server or set ahead of a toggle
     * request; while false, the scroll listener may swap the unselected icon.
     */
    private boolean isAttention;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound ids would not resolve.
        setContentView(R.layout.activity_house_profile);
        ButterKnife.bind(this);
        // Apply stays off until initCalendar ends, so no order starts without calendar data. It
        // follows bind because attaching a click listener makes a view clickable.
        mHouseToApply.setClickable(false);
        mapClickView = (ImageView) findViewById(R.id.map_click_view);
        // The map view's child at index 1 is hidden only when it is an ImageView or ZoomControls;
        // any other child stays visible.
        View child = mHouseMap.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // The three nearby-search links stay unclickable until setHouseBeanData finds coordinates
        // for the room.
        mHousePark.setClickable(false);
        mHouseScenery.setClickable(false);
        mHouseSupermarket.setClickable(false);
        // The map's scale bar and zoom buttons are turned off, so the embedded map shows only the
        // marker.
        mHouseMap.showScaleControl(false);
        mHouseMap.showZoomControls(false);
        // setData starts the room request that all later page content depends on; initTitleEvent
        // only needs the bound views.
        setData();
        initTitleEvent();
    }






    private void setData() {
        // Room details are fetched by the id in getStartParams(). mData and the page change only when
        // the response carries data. Errors are ignored, so the page keeps its layout defaults.
        Http.getInstance().getData(this, HttpUrlConstants.house_profile + getStartParams().getId(), ApiHouseProfile.class, new HttpListener<ApiHouseProfile>() {
            @Override
            public void data(ApiHouseProfile data) {
                // A response without data leaves mData null, so every guarded click branch stays
                // inactive.
                if(data.getData()!=null){
                    mData = data.getData();
                    setHouseBeanData();
                }
            }
            @Override
            public void error(String error) {
            }
        });

        // The map overlay tap only acts once the room has loaded and both coordinate strings are
        // non-empty; earlier taps do nothing.
        mapClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mData != null && BaseTools.getInstance().isNotEmpty(mData.getLatitude())
                        && BaseTools.getInstance().isNotEmpty(mData.getLongitude())){
                    // Coordinates are passed as the strings the room carries; the map screen reads
                    // them from the shared params.
                    setParams().setLatitude(mData.getLatitude());
                    setParams().setLongitude(mData.getLongitude());
                    startActivityNoFinish(MapGeoCoderActivity.class);
                }
            }

        });

    }

    /**
     * Runs only after mData is set. It starts the price request, whose response later builds the
     * calendar, and meanwhile fills the page from mData straight away.
     */
    private void setHouseBeanData() {
        // The price request uses the shared HTTP params with this room's id set on them.
        Params params = getHttpParams();
        params.setRoomId(mData.getRoomId());
        Http.getInstance().getData(this, HttpUrlConstants.house_price, params, ApiHousePrice.class, new HttpListener<ApiHousePrice>() {
            @Override
            public void data(ApiHousePrice data) {
                // Kept for the order screen; initCalendar receives the same list for month
                // grouping and for checking days between two dates.
                mCalendarPrice = data.getData();
                initCalendar(data.getData());
            }

            // A failed price request leaves the calendar empty and the apply button unclickable,
            // because initCalendar never runs.
            @Override
            public void error(String error) {
            }
        });
        BaseTools.getInstance().setText(mData.getRoomName(), mHouseHouseName);
        if(BaseTools.getInstance().isNotEmpty(mData.getNormalPrice())){
            BaseTools.getInstance().setText(mData.getNormalPrice(), mHousePrice);
        }
        BaseTools.getInstance().setText(mData.getNormalPrice(), mHousePrice);
        // The grade is shown only when a score is present, with the fen string appended.
        if(BaseTools.getInstance().isNotEmpty(mData.getEvaluateScore())){
            BaseTools.getInstance().setText(mData.getEvaluateScore() + getString(R.string.fen), mHouseGrade);
        }
        BaseTools.getInstance().setText(mData.getRoomInfoId(), mHouseHouseIntroduction);
        BaseTools.getInstance().setText(mData.getRoomAddress(), mHouseHouseAddress);
        // The evaluation count is always written, followed by the evaluate_people string.
        BaseTools.getInstance().setText(mData.getEvaluateNumber() + getString(R.string.evaluate_people), mHouseGradePeoples);
        // This view is written twice in a row; the later getDescription() text is what it ends up
        // showing.
        BaseTools.getInstance().setText(getDescription(), mHouseHouseIntroduction);
        // The following helpers each read mData, so they must run after it is set.
        setIntroduction();
        setLandlordData();
        setConfigData();
        BannerUtils.getInstance().setHouseProfiltBanner(this, mHouseTitlePic, mData.getRoomImgUrl());
        // Only runs a request for logged-in users; guests keep the default icon.
        setAttentionStatus();
        /**
         * 地图
         */
        mBaiduMap = mHouseMap.getMap();
        // mBaiduMap is taken just above so the geocoder callbacks can draw on it. Geocoding starts
        // only when both coordinates are present, and both must be numeric strings for
        // Float.valueOf. The nearby-search links become clickable in the same case.
        if (mData != null && !BaseTools.getInstance().isEmpty(mData.getLatitude())
                && !BaseTools.getInstance().isEmpty(mData.getLongitude())) {
            mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(this);
            LatLng ptCenter = new LatLng(Float.valueOf(mData.getLatitude()), Float.valueOf(mData.getLongitude()));
            // The result arrives in onGetReverseGeoCodeResult, which places the marker and centres
            // the map.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
            mHousePark.setClickable(true);
            mHouseScenery.setClickable(true);
            mHouseSupermarket.setClickable(true);
        }

    }

    /**
     * Asks the server whether the logged-in user follows this room and sets the icon and
     * isAttention to match; guests skip the request.
     */
    private void setAttentionStatus(){
        if (AppInfo.getInstance().isLogin()) {
            Params params = new Params();
            params.setRoomId(mData.getRoomId());
            params.setUserId(AppInfo.getInstance().getUser().getUserId());
            // Exceptions thrown while sending the request are logged, and the icon keeps its
            // current state.
            try {
                Http.getInstance().getData(this, HttpUrlConstants.housingIsAttention, params, ApiHousingAttentionStatus.class, new HttpListener<ApiHousingAttentionStatus>() {
                    @Override
                    public void data(ApiHousingAttentionStatus data) {
                        // Status 1 means followed; any other value shows the unfollowed icon and
                        // clears the flag.
                        if(data.getData() == 1){
                            mHouseAttention.setImageResource(R.drawable.icon_attention_selected);
                            isAttention = true;
                        }else{
                            isAttention = false;
                            mHouseAttention.setImageResource(R.drawable.icon_attention_normal);
                        }
                    }

                    @Override
                    public void error(String error) {
                    }
                });
            } catch (Exception e) {
                LogUtil.getInstance().printErrorMessage(e);
            }
        }
    }



    /**
     * Shows at most five facilities and shows the more toggle only when there are more than five.
     * Example: seven facilities give five cells and a visible toggle; three give three cells and a
     * hidden toggle. The room's facility list must be non-null.
     */
    private void setConfigData() {
        configList = mData.getRoomFacilities();
        if (configList.size() > 5) {
            mHouseMoreConfig.setVisibility(View.VISIBLE);
        } else {
            mHouseMoreConfig.setVisibility(View.GONE);
        }

        // Clears old cells first, so a rebuild never stacks duplicates.
        mHouseConfig.removeAllViews();
        // Null entries are skipped but still use up one of the five slots, so fewer than five
        // cells can appear.
        for (int i = 0; i < (configList.size() > 5 ? 5 : configList.size()); i++) {
            if (configList.get(i) != null) {
                View view = BaseTools.getInstance().getFragmentView(this, R.layout.view_config, mHouseConfig);
                ImageView img = (ImageView) view.findViewById(R.id.img);
                TextView name = (TextView) view.findViewById(R.id.name);
                // Each known facility key picks its icon; an empty or unmatched key leaves the
                // image untouched by this code.
                if (BaseTools.getInstance().isNotEmpty(configList.get(i).getRoomFacilitiesEnglishName())) {
                    if (configList.get(i).getRoomFacilitiesEnglishName().equals("zhinengsuo")) {
                        img.setImageResource(R.drawable.zhinengsuo0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("maojin")) {
                        img.setImageResource(R.drawable.maojin0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("xishuyongpin")) {
                        img.setImageResource(R.drawable.xishuyongpin0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("yuchi")) {
                        img.setImageResource(R.drawable.yuchi0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("tuoxie")) {
                        img.setImageResource(R.drawable.tuoxie0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("dianshi")) {
                        img.setImageResource(R.drawable.dianshi0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("kongtiao")) {
                        img.setImageResource(R.drawable.kongtiao0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("shafa")) {
                        img.setImageResource(R.drawable.shafa0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("wuxianwangluo")) {
                        img.setImageResource(R.drawable.wuxianwangluo0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("diannao")) {
                        img.setImageResource(R.drawable.diannao0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("bingxiang")) {
                        img.setImageResource(R.drawable.bingxiang0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("weibolu")) {
                        img.setImageResource(R.drawable.weibolu0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("xiyiji")) {
                        img.setImageResource(R.drawable.xiyiji0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("dianreshuihu")) {
                        img.setImageResource(R.drawable.reshuihu0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("zhuozi")) {
                        img.setImageResource(R.drawable.zhuozi0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("reshuiqi")) {
                        img.setImageResource(R.drawable.reshuiqi0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("nuanqi")) {
                        img.setImageResource(R.drawable.nuanqi0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("dianhua")) {
                        img.setImageResource(R.drawable.dianhua0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("yongchi")) {
                        img.setImageResource(R.drawable.yongchi0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("canju")) {
                        img.setImageResource(R.drawable.canju0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("yigui")) {
                        img.setImageResource(R.drawable.yigui0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("yaju")) {
                        img.setImageResource(R.drawable.yaju0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("meiqizao")) {
                        img.setImageResource(R.drawable.ranqizao0);
                    } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("dianti")) {
                        img.setImageResource(R.drawable.dianti0);
                    }
                }
                // The label text is set only when the facility has a non-empty name.
                if (BaseTools.getInstance().isNotEmpty(configList.get(i).getName())) {
                    name.setText(configList.get(i).getName());
                }
                mHouseConfig.addView(view);
            }
        }
    }

    /**
     * Needs a non-null landlord on mData. Photo and nickname are set only when non-empty; sex 1
     * and 2 get their own labels and any other value the sex_0 label; age is shown only when above
     * zero.
     */
    private void setLandlordData() {
        if (BaseTools.getInstance().isNotEmpty(mData.getLandlord().getLandlordImg())) {
            GlideUtils.getInstance().load(this, mData.getLandlord().getLandlordImg(), mHouseUserPhoto);
        }
        if (BaseTools.getInstance().isNotEmpty(mData.getLandlord().getLandlordNickName())) {
            mHouseUserName.setText(mData.getLandlord().getLandlordNickName());
        }
        // Example: a sex value of 0 or 3 falls through to the sex_0 label.
        if (mData.getLandlord().getLandlordSex() == 1) {
            mHouseUserSex.setText(getString(R.string.sex_man));
        } else if (mData.getLandlord().getLandlordSex() == 2) {
            mHouseUserSex.setText(getString(R.string.sex_woman));
        } else {
            mHouseUserSex.setText(getString(R.string.sex_0));
        }
        if (mData.getLandlord().getLandlordAge() > 0) {
            mHouseUserAge.setText(mData.getLandlord().getLandlordAge() + getString(R.string.sui));
        }
    }

    /**
     * Writes the text into both the short and the full view, then uses the full view's line count
     * to decide whether the more link is needed. The full view is then hidden, so the page opens
     * on the short one.
     */
    private void setIntroduction() {
        if (BaseTools.getInstance().isNotEmpty(mData.getRoomDescribeIntroduce())) {
            mHouseTvIntroduction.setText(mData.getRoomDescribeIntroduce());
            mHouseTvIntroductionAll.setText(mData.getRoomDescribeIntroduce());
        }
        // Example: five lines of text show the more link; three or fewer hide it.
        if (mHouseTvIntroductionAll.getLineCount() > 3) {
            mHouseMoreIntroduction.setVisibility(View.VISIBLE);
        } else {
            mHouseMoreIntroduction.setVisibility(View.GONE);
        }
        mHouseTvIntroductionAll.setVisibility(View.GONE);
    }

    /**
     * 获得显示描述
     */
    public String getDescription() {
        // Builds a one-line summary from whichever fields are set: type name, area, suitable and
        // maximum occupants, and bed count, skipping empty names and zero numbers. Example: type
        // name T, area 30 and the rest zero give "T 30㎡ ".
        StringBuilder builder = new StringBuilder();
        if (BaseTools.getInstance().isNotEmpty(mData.getRoomTypeName())) {
            builder.append(mData.getRoomTypeName() + " ");
        }
        if (mData.getArea() != 0) {
            builder.append(mData.getArea() + "㎡ ");
        }
        if (mData.getEligiblePopulation() != 0) {
            builder.append(getString(R.string.suitable) + mData.getEligiblePopulation() + getString(R.string.ren_1));
        }
        if (mData.getMaxPopulation() != 0) {
            builder.append(getString(R.string.max) + mData.getMaxPopulation() + getString(R.string.ren_2));
        }
        if (mData.getBedNumber() != 0) {
            builder.append(mData.getBedNumber() + getString(R.string.bed_zhang));
        }

        return builder.toString();
    }

    /**
     * Called from the price response with a non-null list. Step one groups the prices by month;
     * step two gives the calendar a controller whose callbacks supply data, paint each cell and
     * run the check-in and check-out selection.
     */
    private void initCalendar(List<CalendarPriceBean> data) {

        //1. 按月份 整理好对应值
        for (CalendarPriceBean productDatePrice : data) {
            // Price dates are expected as year-month-day strings with '-' separators.
            String time = productDatePrice.getPriceDate();
            // The key is everything before the last '-', so a year-month-day string yields its
            // year-month part and all days of one month share one list.
            String yearMonth = TextUtils.substring(time, 0, TextUtils.lastIndexOf(time, '-'));
            List list = mYearMonthMap.get(yearMonth);
            // The first day of a month creates its list; later days of that month are appended in
            // response order.
            if (list == null) {
                list = new ArrayList();
                list.add(productDatePrice);
                mYearMonthMap.put(yearMonth, list);
                continue;
            }
            list.add(productDatePrice);
        }
        //2.init UI
        mHousePriceCalendar.init(new CommonCalendarView.DatePickerController() {
            @Override
            public int getMaxYear() {
                // Lets the calendar run up to the year after the current one.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                return calendar.get(Calendar.YEAR) + 1;
            }

            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
                // Zero-pads month and day, so month 5 day 7 prints as year-05-07.
                BaseTools.getInstance().showToast(String.format("%s-%s-%s", year, CalendarStringUtils.leftPad(String.valueOf(month), 2, "0"), CalendarStringUtils.leftPad(String.valueOf(day), 2, "0")));
            }

            @Override
            public void onDayOfMonthAndDataSelected(int year, int month, int day, List obj,final View view) {
                // A null list ends the handler without changing the selection.
                if (obj != null) {
                    // Built in the same zero-padded form as the stored price dates so
                    // TextUtils.equals can match them exactly.
                    String priceDate = String.format("%s-%s-%s", year, CalendarStringUtils.leftPad(month + "", 2, "0"), CalendarStringUtils.leftPad(String.valueOf(day), 2, "0"));
                    //如果最少预订天数大于0，就需要提前预订
                    if(mData.getRoomPriceRule() != null && mData.getRoomPriceRule().getReservationDays() > 0){
                        // Example: with three reservation days and getDifferDays giving 2 for the
                        // tapped date, the tap is refused with a toast and nothing is selected.
                        Date pickedDate = BaseTools.getInstance().getDate(priceDate);
                        Date today = new Date();
                        long differDays = DateUtils.getInstance().getDifferDays(today, pickedDate);
                        //预订时间不满足 提前预订天数的要求
                        if(differDays < mData.getRoomPriceRule().getReservationDays()) {
                            BaseTools.getInstance().showToast(getString(R.string.house_nedd_reserve) + mData.getRoomPriceRule()
                                    .getReservationDays() + getString(R.string.house_nedd_reserve_1));
                            return;
                        }
                    }
                    // Scans the month's list for the bean of the tapped date; only that match runs
                    // the selection logic below.
                    for (int i = 0; i < obj.size(); i++) {
                        CalendarPriceBean datePrice = (CalendarPriceBean) obj.get(i);
                        if (TextUtils.equals(datePrice.getPriceDate(), priceDate)) {
                            // Only status 1 is bookable; any other status is refused before the
                            // selection changes.
                            if(datePrice.getStatus() != 1){
                                BaseTools.getInstance().showToast(getString(R.string.date_can_not_choice));
                                return;
                            }


                            if (rangList == null || rangList.size() == 0) { // 第一次点击
                                if (rangList == null) {
                                    rangList = new ArrayList<>();
                                }
                                // Empty selection: the tapped day becomes the check-in and its
                                // cell label shows the check_in string.
                                rangList.add(datePrice);
                                // The cell's GridViewHolder, stored as the view's tag, gives the
                                // label to mark.
                                GridViewHolder viewHolder = (GridViewHolder) view.getTag();
                                checkInLabel = viewHolder.checkedTextView;
                                checkInLabel.setText(getString(R.string.check_in));
                                checkInLabel.setVisibility(View.VISIBLE);
                                checkInLabel.setActivated(true);
                            } else if (rangList != null && rangList.size() == 1) {
                                // One day chosen: an earlier tap restarts with the tapped day as
                                // check-in, a later tap becomes the check-out if every night
                                // between is bookable, and the same day clears the selection.
                                Date checkInDate = null;
                                try {
                                    checkInDate = format.parse(rangList.get(0).getPriceDate());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Date clickedDate = null;
                                try {
                                    clickedDate = format.parse(datePrice.getPriceDate());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Earlier tap: all three labels are hidden because any of them may
                                // be showing, then the tapped day becomes the only entry.
                                if (checkInDate.getTime() > clickedDate.getTime()) {//点击日期在集合日期前面
                                    if (checkInLabel != null) {
                                        checkInLabel.setVisibility(View.GONE);
                                        checkInLabel.setActivated(false);
                                    }
                                    if (newCheckInLabel != null) {
                                        newCheckInLabel.setVisibility(View.GONE);
                                        newCheckInLabel.setActivated(false);
                                    }

                                    if (checkOutLabel != null) {
                                        checkOutLabel.setVisibility(View.GONE);
                                        checkOutLabel.setActivated(false);
                                    }
                                    rangList.clear();
                                    GridViewHolder viewHolder = (GridViewHolder) view.getTag();
                                    checkInLabel = viewHolder.checkedTextView;
                                    checkInLabel.setText(getString(R.string.check_in));
                                    checkInLabel.setActivated(true);
                                    checkInLabel.setVisibility(View.VISIBLE);
                                    rangList.add(datePrice);
                                } else if (checkInDate.getTime() != clickedDate.getTime()) {
                                    if (checkList == null) {
                                        checkList = new ArrayList<>();
                                    } else {
                                        checkList.clear();
                                    }
                                    // Example: check-in on day 10 and a tap on day 13 collect days
                                    // 11 and 12; the tapped day's own status was checked above.
                                    // The scan runs over the whole price list, so a range crossing
                                    // a month is covered too.
                                    for (int i1 = 0; i1 < data.size(); i1++) {
                                        Date dayDate = null;
                                        try {
                                            dayDate = format.parse(data.get(i1).getPriceDate());
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        if (dayDate.getTime() > checkInDate.getTime() && dayDate.getTime() < clickedDate.getTime()) {
                                            checkList.add(data.get(i1));
                                        }
                                    }
                                    // One unbookable day in the gap refuses the whole range and
                                    // keeps the check-in as it was.
                                    for(int i1 = 0;i1 < checkList.size();i1++){
                                        if(checkList.get(i1).getStatus() != 1){
                                            BaseTools.getInstance().showToast(getString(R.string.date_can_not_choice));
                                            return;
                                        }
                                    }
                                    // Accepted: the tapped day becomes the second entry, and its
                                    // cell label shows the check_out string.
                                    rangList.add(datePrice);
                                    GridViewHolder viewHolder = (GridViewHolder) view.getTag();
                                    checkOutLabel = viewHolder.checkedTextView;
                                    checkOutLabel.setText(getString(R.string.check_out));
                                    checkOutLabel.setVisibility(View.VISIBLE);
                                    checkOutLabel.setActivated(true);
                                } else {
                                    // Same day tapped twice: the only entry is dropped and every
                                    // label hidden, leaving an empty selection.
                                    rangList.remove(0);
                                    if (checkInLabel != null) {
                                        checkInLabel.setVisibility(View.GONE);
                                        checkInLabel.setActivated(false);

                                    }

                                    if (checkOutLabel != null) {
                                        checkOutLabel.setVisibility(View.GONE);
                                        checkOutLabel.setActivated(false);
                                    }
                                    if (newCheckInLabel != null) {
                                        newCheckInLabel.setVisibility(View.GONE);
                                        newCheckInLabel.setActivated(false);
                                    }

                                }
                            } else if (rangList != null && rangList.size() == 2) {
                                // Full range chosen: a new tap starts over, hiding the old labels
                                // and making the tapped day a new check-in held in
                                // newCheckInLabel.
                                checkInLabel.setVisibility(View.GONE);
                                checkInLabel.setActivated(false);

                                checkOutLabel.setVisibility(View.GONE);
                                checkOutLabel.setActivated(false);

                                if (newCheckInLabel != null) {
                                    newCheckInLabel.setVisibility(View.GONE);
                                    newCheckInLabel.setActivated(false);
                                }
                                rangList.clear();
                                rangList.add(datePrice);
                                GridViewHolder viewHolder = (GridViewHolder) view.getTag();
                                newCheckInLabel = viewHolder.checkedTextView;
                                newCheckInLabel.setText(getString(R.string.check_in));
                                newCheckInLabel.setActivated(true);
                                newCheckInLabel.setVisibility(View.VISIBLE);
                            }
                            // Pushes the current selection of zero, one or two days to the
                            // calendar after every accepted tap.
                            mHousePriceCalendar.setSelectList(rangList);
                        }
                    }
                }
            }

            @Override
            public void showOtherFields(Object obj, final View view, int gridItemYear, int gridItemMonth, int gridItemDay) {
                // Called per cell with a day price; only the cell whose date string equals the
                // price date is painted.
                CalendarPriceBean productDatePrice = (CalendarPriceBean) obj;
                String itemDate = productDatePrice.getPriceDate();
                String cellDate = String.format("%s-%s-%s", gridItemYear, CalendarStringUtils.leftPad(gridItemMonth + "", 2, "0"), CalendarStringUtils.leftPad(String.valueOf(gridItemDay), 2, "0"));
                if (TextUtils.equals(itemDate, cellDate)) {
                    final GridViewHolder viewHolder = (GridViewHolder) view.getTag();
                    // Status 1 shows the price after a yen sign and leaves the cell enabled; any
                    // other status shows the has_selled string and disables the cell.
                    if(productDatePrice.getStatus() == 1) {//可预订
                        viewHolder.mPriceTv.setText(String.format("¥ %s", productDatePrice.getPrice()));
                        view.setEnabled(true);
                        viewHolder.mTextView.setEnabled(true);
                    }else{
                        viewHolder.mPriceTv.setText(getString(R.string.has_selled));
                        view.setEnabled(false);
                        viewHolder.mTextView.setEnabled(false);
                    }

                    // With a full range, only days strictly between check-in and check-out are
                    // activated; with fewer than two days nothing is.
                    if (rangList != null && rangList.size() == 2) {
                        Date dayDate = BaseTools.getInstance().getDate(productDatePrice.getPriceDate());
                        Date checkInDate = BaseTools.getInstance().getDate(rangList.get(0).getPriceDate());
                        Date checkOutDate = BaseTools.getInstance().getDate(rangList.get(1).getPriceDate());
                        // Example: with check-in on day 10 and check-out on day 13, days 11 and 12
                        // are activated, and days 10 and 13 are not.
                        if (dayDate.before(checkOutDate) && dayDate.after(checkInDate)) {
                            viewHolder.mTextView.setActivated(true);
                        } else {
                            viewHolder.mTextView.setActivated(false);
                        }
                    } else {
                        viewHolder.mTextView.setActivated(false);
                    }
                }
            }

            @Override
            public Map<String, List> getDataSource() {
                // Gives the calendar the month-grouped map built at the start of initCalendar.
                return mYearMonthMap;
            }
        });
        // The calendar is ready, so apply is allowed from here on.
        mHouseToApply.setClickable(true);
    }

    private void initTitleEvent() {
        // Example: if dp2px(200) gives 600 and the status bar is 72 pixels, the threshold is 264,
        // so the bar turns white once the banner's top is more than 264 pixels above the screen
        // top.
        totalHeight = (BaseTools.getInstance().dp2px(200) - ScreenUtils.getInstance().getStatusHeight()) / 2;
        mHouseSvRoot.setOnScrollListener(new CustomScrollView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // The banner's on-screen y drops below zero as it scrolls out of view.
                mHouseTitlePic.getLocationOnScreen(position);
                if (position[1] < -totalHeight) {
                    // titleStatus makes each style switch run once per crossing instead of on
                    // every scroll event.
                    if (titleStatus == 0) {
                        mHouseTitle.setBackgroundColor(Color.WHITE);
                        // The selected follow icon stays as it is in both styles; only the
                        // unselected one swaps between its black and normal variants.
                        if(!isAttention){
                            mHouseAttention.setImageResource(R.drawable.icon_attention_black);
                        }
                        mTitleLine.setVisibility(View.VISIBLE);
                        mHouseIconBack.setImageResource(R.drawable.icon_back_arrow_left);
                        mHouseIconShare.setImageResource(R.drawable.icon_share_black);
                        mHouseProfileTvTitle.setTextColor(Color.parseColor("#333333"));
                        titleStatus = 1;
                    }
                } else {
                    if (titleStatus == 1) {
                        // Colour 0 is fully transparent, so the bar and its title text disappear
                        // over the banner.
                        mHouseTitle.setBackgroundColor(0);
                        if(!isAttention){
                            mHouseAttention.setImageResource(R.drawable.icon_attention_normal);
                        }
                        mTitleLine.setVisibility(View.GONE);
                        mHouseIconBack.setImageResource(R.drawable.icon_arrow_left_white);
                        mHouseIconShare.setImageResource(R.drawable.icon_share_normal);
                        mHouseProfileTvTitle.setTextColor(0);
                        titleStatus = 0;
                    }
                }
            }
        });
    }

    @OnClick({R.id.house_to_call, R.id.house_to_apply, R.id.house_more_config, R.id.house_title_pic, R.id.house_to_house_introduction,
            R.id.house_to_grade, R.id.house_park, R.id.house_scenery, R.id.house_supermarket, R.id.house_more_introduction,
            R.id.house_to_userinfo, R.id.house_reserve_need_know, R.id.house_reimburse_need_know, R.id.house_icon_back, R.id.house_icon_share,
            R.id.house_attention })
    public void onViewClicked(View view) {
        // One handler for every bound view, dispatched on the view id.
        switch (view.getId()) {
            case R.id.house_attention:
                // Guests are sent to login; nothing is toggled for them.
                if(!AppInfo.getInstance().isLogin()){
                    startActivityNoFinish(LoginActivity.class);
                }else if(mData != null){
                    // Nothing is toggled before the room has loaded. The flag and icon flip before
                    // the request is sent, and flip back if it fails. The icon stays unclickable
                    // until the request answers, which stops a second toggle while one is in
                    // flight.
                    if(isAttention){
                        //已收藏的情况
                        mHouseAttention.setClickable(false);
                        // The flag flips first so collection status below is computed from the new
                        // state.
                        isAttention = false;
                        // The unselected icon must match the title bar: the normal icon on the
                        // transparent bar (titleStatus 0), the black one on the white bar (1).
                        if(titleStatus == 0){
                            // The unselected icon must match the title bar: the normal one on the
                            // transparent bar (titleStatus 0), the black one on the white bar (1).
                            mHouseAttention.setImageResource(R.drawable.icon_attention_normal);
                        }else{
                            mHouseAttention.setImageResource(R.drawable.icon_attention_black);
                        }
                        Params params = new Params();
                        params.setUserId(AppInfo.getInstance().getUser().getUserId());
                        params.setRoomId(mData.getRoomId());
                        // isAttention is already false here, so the request sends collection
                        // status "1"; following sends "0".
                        params.setCollectionStatus(isAttention ? "0" : "1");
                        Http.getInstance().getData(this, HttpUrlConstants.housingDoAttention, params, ApiObject.class, new HttpListener<ApiObject>() {
                            @Override
                            public void data(ApiObject data) {
                                // Success only re-enables the icon and confirms with a toast; the
                                // flag was set before sending.
                                mHouseAttention.setClickable(true);
                                BaseTools.getInstance().showToast(getString(R.string.has_cancel_enshrine));
                            }

                            @Override
                            public void error(String error) {
                                // On failure the flag and the selected icon are restored and the
                                // icon made clickable again, with the error text as toast.
                                isAttention = true;
                                mHouseAttention.setImageResource(R.drawable.icon_attention_selected);
                                mHouseAttention.setClickable(true);
                                BaseTools.getInstance().showToast(error);
                            }
                        });
                    }else{
                        //未收藏的情况
                        mHouseAttention.setClickable(false);
                        isAttention = true;
                        mHouseAttention.setImageResource(R.drawable.icon_attention_selected);
                        Params params = new Params();
                        params.setUserId(AppInfo.getInstance().getUser().getUserId());
                        params.setRoomId(mData.getRoomId());
                        // isAttention is already true here, so the request sends "0".
                        params.setCollectionStatus(isAttention ? "0" : "1");
                        Http.getInstance().getData(this, HttpUrlConstants.housingDoAttention, params, ApiObject.class, new HttpListener<ApiObject>() {
                            @Override
                            public void data(ApiObject data) {
                                mHouseAttention.setClickable(true);
                                BaseTools.getInstance().showToast(getString(R.string.has_enshine));
                            }

                            @Override
                            public void error(String error) {
                                isAttention = false;
                                // The restored unselected icon follows titleStatus, as in the
                                // unfollow branch.
                                mHouseAttention.setImageResource(titleStatus == 0 ? R.drawable.icon_attention_normal : R.drawable.icon_attention_black);
                                mHouseAttention.setClickable(true);
                                BaseTools.getInstance().showToast(error);
                            }
                        });
                    }
                }

                break;
            case R.id.house_icon_back://返回
                // Closes the page with no further state to save.
                finish();
                break;
            case R.id.house_icon_share://分享
                // There is nothing to share before the room has loaded.
                if (mData == null) {
                    break;
                }
                // Title, text and first image come from the room; the share link, title link and
                // site link all append the room id to shareUrl. The image is set only when the
                // first URL is non-empty.
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.setTitle(mData.getRoomName());
                oks.setTitleUrl(HttpUrlConstants.shareUrl + mData.getRoomId());
                oks.setText(mData.getRoomDescribeIntroduce());
                if(mData.getRoomImgUrl() != null && mData.getRoomImgUrl().size() > 0
                        && BaseTools.getInstance().isNotEmpty(mData.getRoomImgUrl().get(0))){
                    oks.setImageUrl(mData.getRoomImgUrl().get(0));
                }
                oks.setUrl(HttpUrlConstants.shareUrl + mData.getRoomId());
                oks.setSite(getString(R.string.app_name));
                oks.setSiteUrl(HttpUrlConstants.shareUrl + mData.getRoomId());
                oks.show(this);

                break;
            case R.id.house_to_call:
                // Calling needs login; guests are sent to the login screen instead.
                if(AppInfo.getInstance().isLogin()){
                    // There is no landlord to call before the room has loaded.
                    if (mData == null) {
                        break;
                    }
                    // The landlord's phone is called only after the user confirms; cancel does
                    // nothing.
                    DialogUtils.getInstance().showTwoChoiceDialog(this, getString(R.string.call_phone_confirm), new DialogListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void confirm() {
                            callPhone(mData.getLandlord().getLandlordPhone());
                        }
                    });
                }else{
                    startActivityNoFinish(LoginActivity.class);
                }

                break;
            case R.id.house_to_apply:
                if(AppInfo.getInstance().isLogin()){
                    // Apply needs a full range; one day or none shows a toast instead.
                    if(rangList == null || rangList.size() < 2){
                        BaseTools.getInstance().showToast(getString(R.string.please_check_right_check_in_time));
                    }else{
                        // Room, price list and order limits go through setParams() to the order
                        // screen.
                        setParams().setHouseData(mData);
                        setParams().setHousePriceList(mCalendarPrice);
                        if(orderLimit == null){
                            orderLimit = new OrderLimitBean();
                        }
                        orderLimit.setInTime(rangList.get(0).getPriceDate());
                        orderLimit.setLeaveTime(rangList.get(1).getPriceDate());
                        // Total days is getDifferDays(check-in, check-out) as a string; if it
                        // yields 3, the order gets "3".
                        orderLimit.setTotalDays(DateUtils.getInstance().getDifferDays(BaseTools.getInstance().getDate(rangList.get(0).getPriceDate()), BaseTools.getInstance().getDate(rangList.get(1).getPriceDate())) + "");
                        setParams().setOrderLimit(orderLimit);
                        startActivityNoFinish(EditOrderActivity.class);
                    }
                }else{
                    startActivityNoFinish(LoginActivity.class);
                }
                break;
            case R.id.house_title_pic:
                // The image viewer opens only when the room has at least one picture, with the
                // whole list handed over.
                if (mData != null && mData.getRoomImgUrl() != null && mData.getRoomImgUrl().size() > 0) {
                    setParams().setImages((ArrayList) mData.getRoomImgUrl());
                    startActivityNoFinish(ImageActivity.class);
                }
                break;
            case R.id.house_to_house_introduction:
                // The introduction screen gets the room name and the bed list.
                if (mData != null) {
                    setParams().setIntroduction(mData.getRoomName());
                    setParams().setBedList((ArrayList) mData.getRoomBed());
                    startActivityNoFinish(HouseIntoductionDialogActivity.class);
                }
                break;
            case R.id.house_to_grade:
                // The comment list opens only when the room has at least one evaluation; the room
                // id goes with type 0.
                if (mData != null && mData.getEvaluateNumber() > 0) {
                    setParams().setId(mData.getRoomId());
                    setParams().setIntType(0);
                    startActivityNoFinish(CommentActivity.class);
                }
                break;
            // The three nearby searches differ only in the keyword string passed with the room's
            // coordinates to the map search screen.
            case R.id.house_park:
                if (mData != null) {
                    setParams().setParamsData(getString(R.string.park));
                    setParams().setLatitude(mData.getLatitude());
                    setParams().setLongitude(mData.getLongitude());
                    startActivityNoFinish(MapSearchActivity.class);
                }
                break;
            case R.id.house_scenery:
                if (mData != null) {
                    setParams().setParamsData(getString(R.string.scenery));
                    setParams().setLatitude(mData.getLatitude());
                    setParams().setLongitude(mData.getLongitude());
                    startActivityNoFinish(MapSearchActivity.class);
                }
                break;
            case R.id.house_supermarket:
                if (mData != null) {
                    setParams().setParamsData(getString(R.string.supermarket));
                    setParams().setLatitude(mData.getLatitude());
                    setParams().setLongitude(mData.getLongitude());
                    startActivityNoFinish(MapSearchActivity.class);
                }
                break;
            case R.id.house_to_userinfo:
                // The landlord page opens only when the room carries a non-empty landlord id.
                if (mData != null && BaseTools.getInstance().isNotEmpty(mData.getLandlordId())) {
                    setParams().setLandlordId(mData.getLandlordId());
                    startActivityNoFinish(LandlordActivity.class);
                }
                break;
            case R.id.house_more_introduction:
                // Flips between the short and the full introduction view, and swaps the link text
                // between the more and put strings.
                if (introductionOpen) {
                    introductionOpen = false;
                    mHouseTvIntroduction.setVisibility(View.VISIBLE);
                    mHouseTvIntroductionAll.setVisibility(View.GONE);
                    mHouseMoreIntroduction.setText(getString(R.string.more));
                } else {
                    introductionOpen = true;
                    mHouseTvIntroduction.setVisibility(View.GONE);
                    mHouseTvIntroductionAll.setVisibility(View.VISIBLE);
                    mHouseMoreIntroduction.setText(getString(R.string.put));
                }
                break;
            case R.id.house_more_config:
                // Collapse rebuilds exactly five cells; the toggle is visible only when the list
                // has more than five, so indices 0 to 4 exist.
                if (configOpen) {
                    configOpen = false;
                    mHouseMoreConfig.setText(getString(R.string.more));
                    mHouseConfig.removeAllViews();
                    for (int i = 0; i < 5; i++) {
                        if (configList.get(i) != null) {
                            View configView = BaseTools.getInstance().getFragmentView(this, R.layout.view_config, mHouseConfig);
                            ImageView img = (ImageView) configView.findViewById(R.id.img);
                            TextView name = (TextView) configView.findViewById(R.id.name);
                            if (BaseTools.getInstance().isNotEmpty(configList.get(i).getRoomFacilitiesEnglishName())) {
                                if (configList.get(i).getRoomFacilitiesEnglishName().equals("zhinengsuo")) {
                                    img.setImageResource(R.drawable.zhinengsuo0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("maojin")) {
                                    img.setImageResource(R.drawable.maojin0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("xishuyongpin")) {
                                    img.setImageResource(R.drawable.xishuyongpin0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("yuchi")) {
                                    img.setImageResource(R.drawable.yuchi0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("tuoxie")) {
                                    img.setImageResource(R.drawable.tuoxie0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("dianshi")) {
                                    img.setImageResource(R.drawable.dianshi0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("kongtiao")) {
                                    img.setImageResource(R.drawable.kongtiao0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("shafa")) {
                                    img.setImageResource(R.drawable.shafa0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("wuxianwangluo")) {
                                    img.setImageResource(R.drawable.wuxianwangluo0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("diannao")) {
                                    img.setImageResource(R.drawable.diannao0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("bingxiang")) {
                                    img.setImageResource(R.drawable.bingxiang0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("weibolu")) {
                                    img.setImageResource(R.drawable.weibolu0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("xiyiji")) {
                                    img.setImageResource(R.drawable.xiyiji0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("dianreshuihu")) {
                                    img.setImageResource(R.drawable.reshuihu0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("zhuozi")) {
                                    img.setImageResource(R.drawable.zhuozi0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("reshuiqi")) {
                                    img.setImageResource(R.drawable.reshuiqi0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("nuanqi")) {
                                    img.setImageResource(R.drawable.nuanqi0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("dianhua")) {
                                    img.setImageResource(R.drawable.dianhua0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("yongchi")) {
                                    img.setImageResource(R.drawable.yongchi0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("canju")) {
                                    img.setImageResource(R.drawable.canju0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("yigui")) {
                                    img.setImageResource(R.drawable.yigui0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("yaju")) {
                                    img.setImageResource(R.drawable.yaju0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("meiqizao")) {
                                    img.setImageResource(R.drawable.ranqizao0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("dianti")) {
                                    img.setImageResource(R.drawable.dianti0);
                                }
                            }
                            if (BaseTools.getInstance().isNotEmpty(configList.get(i).getName())) {
                                name.setText(configList.get(i).getName());
                            }
                            mHouseConfig.addView(configView);
                        }
                    }
                } else {
                    // Expand rebuilds a cell for every facility with the same icon mapping as
                    // setConfigData.
                    configOpen = true;
                    mHouseMoreConfig.setText(getString(R.string.put));
                    mHouseConfig.removeAllViews();
                    for (int i = 0; i < configList.size(); i++) {
                        if (configList.get(i) != null) {
                            View configView = BaseTools.getInstance().getFragmentView(this, R.layout.view_config, mHouseConfig);
                            ImageView img = (ImageView) configView.findViewById(R.id.img);
                            TextView name = (TextView) configView.findViewById(R.id.name);
                            if (BaseTools.getInstance().isNotEmpty(configList.get(i).getRoomFacilitiesEnglishName())) {
                                if (configList.get(i).getRoomFacilitiesEnglishName().equals("zhinengsuo")) {
                                    img.setImageResource(R.drawable.zhinengsuo0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("maojin")) {
                                    img.setImageResource(R.drawable.maojin0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("xishuyongpin")) {
                                    img.setImageResource(R.drawable.xishuyongpin0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("yuchi")) {
                                    img.setImageResource(R.drawable.yuchi0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("tuoxie")) {
                                    img.setImageResource(R.drawable.tuoxie0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("dianshi")) {
                                    img.setImageResource(R.drawable.dianshi0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("kongtiao")) {
                                    img.setImageResource(R.drawable.kongtiao0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("shafa")) {
                                    img.setImageResource(R.drawable.shafa0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("wuxianwangluo")) {
                                    img.setImageResource(R.drawable.wuxianwangluo0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("diannao")) {
                                    img.setImageResource(R.drawable.diannao0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("bingxiang")) {
                                    img.setImageResource(R.drawable.bingxiang0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("weibolu")) {
                                    img.setImageResource(R.drawable.weibolu0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("xiyiji")) {
                                    img.setImageResource(R.drawable.xiyiji0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("dianreshuihu")) {
                                    img.setImageResource(R.drawable.reshuihu0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("zhuozi")) {
                                    img.setImageResource(R.drawable.zhuozi0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("reshuiqi")) {
                                    img.setImageResource(R.drawable.reshuiqi0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("nuanqi")) {
                                    img.setImageResource(R.drawable.nuanqi0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("dianhua")) {
                                    img.setImageResource(R.drawable.dianhua0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("yongchi")) {
                                    img.setImageResource(R.drawable.yongchi0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("canju")) {
                                    img.setImageResource(R.drawable.canju0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("yigui")) {
                                    img.setImageResource(R.drawable.yigui0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("yaju")) {
                                    img.setImageResource(R.drawable.yaju0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("meiqizao")) {
                                    img.setImageResource(R.drawable.ranqizao0);
                                } else if (configList.get(i).getRoomFacilitiesEnglishName().equals("dianti")) {
                                    img.setImageResource(R.drawable.dianti0);
                                }
                            }
                            if (BaseTools.getInstance().isNotEmpty(configList.get(i).getName())) {
                                name.setText(configList.get(i).getName());
                            }
                            mHouseConfig.addView(configView);
                        }
                    }
                }
                break;
            case R.id.house_reserve_need_know:
                // Without the room or its price rule there is no notice to show, only the toast
                // the refund rule shows for rule 0.
                if (mData == null || mData.getRoomPriceRule() == null) {
                    BaseTools.getInstance().showToast(getString(R.string.no_data));
                    break;
                }
                // The dialog is rebuilt from the current price rule each time, then shown.
                getReserveRuleDialog().show();
                break;
            case R.id.house_reimburse_need_know:
                // Without the room or its price rule this is rule 0, which shows only a toast.
                getCheckOutRuleDialog(mData != null && mData.getRoomPriceRule() != null
                        ? mData.getRoomPriceRule().getUnsubscribeRule() : 0);
                break;
        }
    }

    /**
     * Reuses one Dialog but inflates and fills a new content view on each call, so the text always
     * reflects the current mData. mData and its price rule must be non-null; the reserve-notice
     * click checks both first. The caller shows the dialog.
     */
    public Dialog getReserveRuleDialog() {
        if (reserveRuleDialog == null) {
            reserveRuleDialog = new Dialog(this, R.style.loading_dialog);
        }
        // Cancelable, so back or an outside tap closes it.
        reserveRuleDialog.setCancelable(true);
        View view = BaseTools.getInstance().getView(this, R.layout.dialog_reserve_rule);
        mPledgeDescription = (TextView) view.findViewById(R.id.pledge_description);
        mMaxCheckIn = (TextView) view.findViewById(R.id.max_check_in);
        mMaxCheckInDays = (TextView) view.findViewById(R.id.max_check_in_days);
        mBanBehavior = (TextView) view.findViewById(R.id.ban_behavior);
        mBanLimit = (TextView) view.findViewById(R.id.ban_limit);
        // Deposit line: the cash_offline string, the deposit, then the yuan string.
        mPledgeDescription.setText(getString(R.string.cash_offline) + mData.getRoomPriceRule().getDeposit() + getString(R.string.yuan));
        // Occupancy line: the maximum guests and the extra charge per person per night, joined by
        // the fixed strings.
        mMaxCheckIn.setText(getString(R.string.max_check_in) + mData.getRoomPriceRule().getMaxPopulation() + getString(R.string.ren_1) + getString(R.string.need_pay_beyond)
                + mData.getRoomPriceRule().getExcessMoney() + getString(R.string.yuan_ren_night));
        // Stay-length line: the least and the most days allowed.
        mMaxCheckInDays.setText(getString(R.string.check_in_min) + mData.getRoomPriceRule().getLestDayNumber() + getString(R.string.day_max_check_in) +
                mData.getRoomPriceRule().getMaxDayNumber() + getString(R.string.day));
        //如果禁用行为没有数据，就使用默认
        if(mData.getRoomPriceRule() != null && BaseTools.getInstance().isNotEmpty(mData.getRoomPriceRule().getNoBehaviorName())){
            mBanBehavior.setText(getString(R.string.no_behavior) + mData.getRoomPriceRule().getNoBehaviorName());
        }else{
            mBanBehavior.setText(getString(R.string.no_behavior_null));
        }

        // Limit line: sex value 3 adds the no-limit text, friends value 1 adds the foreign text,
        // and the minimum reservation days are always appended.
        StringBuilder builder = new StringBuilder();
        if (mData.getRoomPriceRule().getSex() == 3){
            builder.append(getString(R.string.sex_no_limit));
        }
        if(mData.getRoomPriceRule().getFriends() == 1){
            builder.append(getString(R.string.foreign_yes));
        }
        builder.append(getString(R.string.min_reserve) + mData.getRoomPriceRule().getReservationDays()
                + getString(R.string.day_reserve));
        mBanLimit.setText(builder.toString());
        // The new view replaces the dialog's previous content.
        reserveRuleDialog.setContentView(view);
        return reserveRuleDialog;
    }

    @Override
    public void update(Object obj, String tag) {

    }

    /**
     * 地图
     */
    GeoCoder mSearch = null; // 搜索模块
    /**
     * Map controller assigned in setHouseBeanData before the geocoder is created, so the geocoder
     * callbacks always find it set.
     */
    BaiduMap mBaiduMap = null;

    @Override
    protected void onPause() {
        // The map view is told about each activity pause, resume and destroy, each forwarded with
        // a null check.
        if(mHouseMap != null){
            mHouseMap.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if(mHouseMap != null){
            mHouseMap.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if(mHouseMap != null){
            mHouseMap.onDestroy();
        }
        // The geocoder exists only when the room had coordinates, hence the null check before
        // destroying it.
        if(mSearch != null){
            mSearch.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A missing or failed result shows the no_result toast and leaves the map unchanged.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(HouseProfileActivity.this, getString(R.string.no_result), Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // Clearing first keeps a single marker on the map; the map is then centred on the result.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_marka)));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                .newLatLng(result.getLocation()));

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A missing or failed reverse result shows the no_result toast and leaves the map blank.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(HouseProfileActivity.this, getString(R.string.no_result),
                    Toast.LENGTH_LONG).show();
            return;
        }
        // Clearing first keeps one marker, which is then placed at the result's location with the
        // map centred on it.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_marka)));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                .newLatLng(result.getLocation()));
    }


    /**
     * Rule 0 shows a no-data toast; rules 1 to 4 each load their own layout into the reused dialog
     * before showing it.
     */
    public void getCheckOutRuleDialog(int checkOutRuleIndex) {
        if (checkOutRuleIndex == 0) {
            BaseTools.getInstance().showToast(getString(R.string.no_data));
        } else {
            if (checkOutRule == null) {
                checkOutRule = new Dialog(this, R.style.loading_dialog);
            }
            checkOutRule.setCancelable(true);
            View view = null;
            // The rule number picks one of four layouts: 1 a, 2 b, 3 c, 4 d.
            if (checkOutRuleIndex == 1) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_a);
            } else if (checkOutRuleIndex == 2) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_b);
            } else if (checkOutRuleIndex == 3) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_c);
            } else if (checkOutRuleIndex == 4) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_d);
            }
            checkOutRule.setContentView(view);
            checkOutRule.show();
        }

    }
}
