/*
 * Builds the home screen: on view creation it binds the layout, sets up the banner, registers a
 * location listener, builds the search popup and sends HTTP requests for hot cities, three house
 * lists and the category entries, each filling its own view from its own callback. One
 * HomeSearchBean is shared by the popup: the city picker result, the calendar result and the
 * location handler write city and dates into it, and the search button reads it. Every route to
 * FiltrateActivity calls resetParams(), then the setParams() setters, then startActivity. onResume
 * reloads the lists and re-arms location, and onStop unregisters and stops it.
 */
package com.vallavan.lime.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.andexert.calendarlistview.library.CalendarDay;
import com.andexert.calendarlistview.library.SelectedDays;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.vallavan.lime.Constants;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.LimeApplication;
import com.vallavan.lime.R;
import com.vallavan.lime.activity.CalendarActivity;
import com.vallavan.lime.activity.FiltrateActivity;
import com.vallavan.lime.api.ApiClassify;
import com.vallavan.lime.api.ApiHotCity;
import com.vallavan.lime.api.ApiHouse;
import com.vallavan.lime.citypicker.CityPickerActivity;
import com.vallavan.lime.service.LocationService;
import com.vallavan.lime.utils.BannerUtils;
import com.vallavan.lime.utils.RecyclerViewUtils;
import com.vallavan.timolib.base.BaseFragment;
import com.vallavan.timolib.bean.City;
import com.vallavan.timolib.bean.ClassifyBean;
import com.vallavan.timolib.bean.HomeSearchBean;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.PopupUtils;
import com.vallavan.timolib.utils.hardware.ScreenUtils;
import com.vallavan.timolib.utils.math.DateUtils;
import com.vallavan.timolib.view.banner.Banner;
import com.vallavan.timolib.view.custom.CustomScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("ALL")
//首页
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.banner_banner)
    Banner mBannerBanner;
    @BindView(R.id.home_hot_city_rv)
    RecyclerView mHomeHotCityRv;
    @BindView(R.id.home_lime_more)
    TextView mHomeLimeMore;
    @BindView(R.id.home_lime_rc)
    RecyclerView mHomeLimeRc;
    @BindView(R.id.home_hotel_more)
    TextView mHomeHotelMore;
    @BindView(R.id.home_hotel_rc)
    RecyclerView mHomeHotelRc;
    @BindView(R.id.home_apartment_rc)
    RecyclerView mHomeApartmentRc;
    @BindView(R.id.home_apartment_more)
    TextView mHomeApartmentMore;
    @BindView(R.id.home_root)
    CustomScrollView mHomeRoot;
    @BindView(R.id.home_search_icon)
    ImageView mHomeSearchIcon;
    @BindView(R.id.home_search_box)
    TextView mHomeSearchBox;
    @BindView(R.id.classify_root)
    LinearLayout mClassifyRoot;

    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can clear the injected fields and
     * their click listeners.
     */
    Unbinder unbinder;
    /**
     * view
     */
    private View searchView;
    private Button mBtSearch;//搜索
    private ImageView mPopupSearchIconBack;//返回
    private TextView mPopupSearchClearAll;//清除所有
    private TextView mPopupSearchDestination;//目的地
    private ImageView mPopupSearchIconLocation;//定位
    private TextView mPopupSearchCalendar;//日期
    private TextView mPopupSearchTextDays;//天数
    private EditText mPopupSearchKeyword;//关键字
    /**
     * date
     */
    private Calendar mCalendar;
    /**
     * Check-in and check-out pair shown in the popup; initSearchData sets it to today and
     * tomorrow, and a calendar result replaces the whole object.
     */
    private SelectedDays<CalendarDay> selectedDays;
    /**
     * 搜索数据对象
     */
    private HomeSearchBean searchBean = new HomeSearchBean();
    /**
     * 热门城市
     */
    private ArrayList<City> mHotCitys;
    /**
     * Shared instance held by LimeApplication; both onCreateView and onResume fetch it and
     * register mListener on it.
     */
    private LocationService locationService;
    /**
     * Applies a location fix on the thread whose looper this handler was created on; mListener
     * posts the BDLocation as a message with what 99, and no other message code is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A non-empty fix puts the full address in the destination text and stores the city
            // code in searchBean both as a string and inside a City object.
            if (msg.what == 99)
                if (BaseTools.getInstance().isNotEmpty(msg.obj)) {
                    BDLocation location = (BDLocation) msg.obj;
                    mPopupSearchDestination.setText(location.getAddrStr());
                    searchBean.setCityCode(location.getCityCode());
                    City city = new City();
                    city.setCode(Integer.parseInt(location.getCityCode()));
                    city.setName(location.getCity());
                    searchBean.setCity(city);
                }
        }
    };

    /**
     * Order matters: views must be bound before the banner, popup and requests use them, and
     * initSearchPopupView must run before any fix reaches mHandler, which writes to the popup's
     * destination view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //获取View
        View fragmentView = BaseTools.getInstance().getFragmentView(getContext()
                , R.layout.fragment_home, container);
        //绑定ButterKnife
        unbinder = ButterKnife.bind(this, fragmentView);
        //首页banner
        BannerUtils.getInstance().setHomeBanner(getActivity(), mBannerBanner);
        //定位
        locationService = ((LimeApplication) this.getActivity().getApplication()).locationService;
        // mListener only applies a fix while getLocation is set, so registering here shows nothing
        // until the location icon is tapped.
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        //初始化搜索View
        initSearchPopupView();
        //加载数据
        initDate();
        //分类
        setClassifyData();
        return fragmentView;

    }

    //分类
    List<ClassifyBean> mClassifyBeen;

    /**
     * Requests the category list and inflates one entry per item into mClassifyRoot, adding each
     * after the children it already holds.
     */
    private void setClassifyData() {
        Http.getInstance().getData(getContext(), HttpUrlConstants.homeClassify, ApiClassify.class, new HttpListener<ApiClassify>() {
            @Override
            public void data(ApiClassify data) {
                mClassifyBeen = data.getData();
                for (int i = 0; i < data.getData().size(); i++) {
                    View classifyView = BaseTools.getInstance().getFragmentView(getActivity(), R.layout.view_home_classfy, mClassifyRoot);
                    ImageView classifyImg = classifyView.findViewById(R.id.classify_img);
                    TextView classifyText = classifyView.findViewById(R.id.classify_text);
                    if (BaseTools.getInstance().isNotEmpty(data.getData().get(i).getTypeName()))
                        classifyText.setText(data.getData().get(i).getTypeName());
                    // Icons cycle by position through three drawables: indexes 0, 3, 6 get the
                    // lime icon, 1, 4, 7 the hotel icon and 2, 5, 8 the apartment icon; for
                    // example, the fifth entry (i = 4) gives 4 % 3 = 1, so it gets the hotel icon.
                    if (i % 3 == 0) {
                        classifyImg.setImageResource(R.drawable.classify_lime);
                    } else if (i % 3 == 1) {
                        classifyImg.setImageResource(R.drawable.classify_hotel);
                    } else if (i % 3 == 2) {
                        classifyImg.setImageResource(R.drawable.classify_apartment);
                    }
                    // Copies i into an effectively final local so the listener keeps this entry's
                    // position; the bean itself is read from mClassifyBeen at click time.
                    int index = i;
                    classifyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetParams();
                            // A category route sends filter type 2 together with the tapped
                            // ClassifyBean, after resetParams has run as on every route to
                            // FiltrateActivity here.
                            setParams().setIntType(2);
                            setParams().setClassfyBean(mClassifyBeen.get(index));
                            startActivity(FiltrateActivity.class);
                        }
                    });
                    mClassifyRoot.addView(classifyView);
                }
            }

            // A failed category request shows its message as a toast and adds no entries.
            @Override
            public void error(String e) {
                BaseTools.getInstance().showToast(e);
            }
        });

    }

    /**
     * Clears getLocation so a tap on the location icon can start the service again, registers
     * mListener again after onStop removed it, and reloads the lists.
     */
    @Override
    public void onResume() {
        super.onResume();
        getLocation = false;
        //定位
        locationService = ((LimeApplication) this.getActivity().getApplication()).locationService;
        //注册监听
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        //初始化数据
        initDate();
    }


    /**
     * 加载searchView
     */
    private void initSearchPopupView() {
        // The popup layout is inflated through BaseTools with mHomeRoot passed as the container;
        // PopupUtils shows it later, when the search icon or search box is tapped.
        searchView = BaseTools.getInstance().getFragmentView(getActivity()
                , R.layout.popup_home_search, mHomeRoot);
        //初始化View
        mPopupSearchIconBack = searchView.findViewById(R.id.popup_search_icon_back);
        mPopupSearchIconBack.setOnClickListener(this);
        mPopupSearchClearAll = searchView.findViewById(R.id.popup_search_clear_all);
        mPopupSearchClearAll.setOnClickListener(this);
        mPopupSearchDestination = searchView.findViewById(R.id.popup_search_destination);
        mPopupSearchDestination.setOnClickListener(this);
        mPopupSearchIconLocation = searchView.findViewById(R.id.popup_search_icon_location);
        mPopupSearchIconLocation.setOnClickListener(this);
        mPopupSearchCalendar = searchView.findViewById(R.id.popup_search_calendar);
        mPopupSearchCalendar.setOnClickListener(this);
        // The nights label gets no click listener; it only shows the count derived from the
        // selected dates.
        mPopupSearchTextDays = searchView.findViewById(R.id.popup_search_text_days);
        mPopupSearchKeyword = searchView.findViewById(R.id.popup_search_keyword);
        mBtSearch = searchView.findViewById(R.id.bt_search);
        mBtSearch.setOnClickListener(this);
        //设置事件
        setSearchEvent();
    }


    /**
     * 加载数据
     */
    private void initDate() {
        //请求热门城市
        Http.getInstance().getData(getContext(), HttpUrlConstants.hotCity, ApiHotCity.class, new HttpListener<ApiHotCity>() {
            // Keeps the hot cities in mHotCitys and hands them to the shared params; the more
            // links, the city picker and the search pass mHotCitys on, so they get null until this
            // request succeeds.
            @Override
            public void data(ApiHotCity data) {
                mHotCitys = (ArrayList<City>) data.getData();
                setParams().setCityList(mHotCitys);
                RecyclerViewUtils.getInstance().setHotCity(getActivity(), mHomeHotCityRv, data.getData());
            }

            // Errors from this request and the three list requests are dropped without any
            // feedback.
            @Override
            public void error(String e) {

            }
        });
        //请求房源列表
        Http.getInstance().getData(getContext(), HttpUrlConstants.homeLime, ApiHouse.class, new HttpListener<ApiHouse>() {
            @Override
            public void data(ApiHouse data) {
                RecyclerViewUtils.getInstance().setHomeLime(getActivity(), mHomeLimeRc, data.getData());
            }

            @Override
            public void error(String e) {

            }
        });
        // The hotel and apartment requests follow the same pattern, each filling its own
        // RecyclerView from the response data.
        Http.getInstance().getData(getContext(), HttpUrlConstants.homeHotel, ApiHouse.class, new HttpListener<ApiHouse>() {
            @Override
            public void data(ApiHouse data) {
                RecyclerViewUtils.getInstance().setHomeHotel(getActivity(), mHomeHotelRc, data.getData());

            }

            @Override
            public void error(String e) {

            }
        });
        Http.getInstance().getData(getContext(), HttpUrlConstants.homeApartment, ApiHouse.class, new HttpListener<ApiHouse>() {
            @Override
            public void data(ApiHouse data) {
                RecyclerViewUtils.getInstance().setHomeApartment(getActivity(), mHomeApartmentRc, data.getData());

            }

            @Override
            public void error(String e) {

            }
        });
    }

    /**
     * 搜索事件
     */
    private int searchStatus;
    /**
     * Filled by getLocationOnScreen; index 1 holds the banner's top y in screen pixels and goes
     * negative once the banner scrolls above the screen.
     */
    private int[] position = new int[2];  //Banner在屏幕上的位置
    /**
     * Scroll threshold in pixels: 200 dp minus the status bar height, computed in setSearchEvent.
     */
    private int totalHeight;

    private void setSearchEvent() {
        // Example: at density 3 with a 72 px status bar this is 600 - 72 = 528, so the search box
        // replaces the icon once the banner top passes y = -528.
        totalHeight = BaseTools.getInstance().dp2px(200) - ScreenUtils.getInstance().getStatusHeight();
        mHomeRoot.setOnScrollListener(new CustomScrollView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                mBannerBanner.getLocationOnScreen(position);
                // searchStatus records which control is showing (0 for the icon, 1 for the box),
                // so visibility only changes when the threshold is crossed rather than on every
                // scroll event.
                if (position[1] < -totalHeight) {
                    if (searchStatus == 0) {
                        mHomeSearchIcon.setVisibility(View.GONE);
                        mHomeSearchBox.setVisibility(View.VISIBLE);
                        searchStatus = 1;
                    }
                } else {
                    if (searchStatus == 1) {
                        mHomeSearchIcon.setVisibility(View.VISIBLE);
                        mHomeSearchBox.setVisibility(View.GONE);
                        searchStatus = 0;
                    }
                }
            }
        });
        //初始化数据
        initSearchData();
    }

    /**
     * Resets the popup to a one-night stay from today, with the destination placeholder and an
     * empty keyword; searchBean is left untouched, which is why clear-all replaces searchBean
     * itself.
     */
    private void initSearchData() {
        mPopupSearchDestination.setText(getString(R.string.destination));
        // An existing selectedDays object is reused and only its first and last days are
        // overwritten.
        if (selectedDays == null)
            selectedDays = new SelectedDays<>();
        mCalendar = Calendar.getInstance();
        final CalendarDay today = new CalendarDay(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        selectedDays.setFirst(today);
        // Adding one day through Calendar rolls over month and year ends, so 31 December gives 1
        // January of the next year.
        mCalendar.add(Calendar.DAY_OF_MONTH, 1);
        CalendarDay tomorrow = new CalendarDay(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        selectedDays.setLast(tomorrow);
        // The nights label is the DateUtils day difference between the two dates followed by the
        // night suffix.
        mPopupSearchTextDays.setText(DateUtils.getInstance().getDifferDays(selectedDays.getFirst().getDate(), selectedDays.getLast().getDate()) + "晚");
        mPopupSearchCalendar.setText(BaseTools.getInstance().getTimeNoYear(selectedDays.getFirst().getDate()) + "-" + BaseTools.getInstance().getTimeNoYear(selectedDays.getLast().getDate()));
        mPopupSearchKeyword.setText("");
    }


    /**
     * Reached through the ButterKnife binding: each more link opens FiltrateActivity with type 2,
     * the hot cities and its own fixed comma-separated type-id list, while the search icon and the
     * search box both open the popup at the top of the scroll view.
     */
    @OnClick({R.id.home_lime_more, R.id.home_hotel_more, R.id.home_apartment_more, R.id.home_search_icon, R.id.home_search_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_lime_more:
                resetParams();
                setParams().setIntType(2);
                setParams().setCityList(mHotCitys);
                setParams().setTypeIds("2,3,8,9,10,12");
                startActivity(FiltrateActivity.class);
                break;
            case R.id.home_hotel_more:
                resetParams();
                setParams().setIntType(2);
                setParams().setCityList(mHotCitys);
                setParams().setTypeIds("4,5,6,7,11");
                startActivity(FiltrateActivity.class);
                break;
            case R.id.home_apartment_more:
                resetParams();
                setParams().setIntType(2);
                setParams().setCityList(mHotCitys);
                setParams().setTypeIds("1,13,14");
                startActivity(FiltrateActivity.class);
                break;
            case R.id.home_search_icon:
            case R.id.home_search_box:
                PopupUtils.getInstance().showPopup(mHomeRoot, searchView, Gravity.TOP);
                break;
        }
    }

    /**
     * Handles clicks on the popup's own views, which initSearchPopupView wired to this fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_search_destination:
                //点击目的地
                Intent intent = new Intent(getActivity(), CityPickerActivity.class);
                // mHotCitys goes to the picker as its extra, so the picker gets null if the hot
                // city request has not succeeded.
                intent.putExtra("parames", mHotCitys);
                startActivityForResult(intent, Constants.city_requestcode);
                break;
            case R.id.popup_search_icon_location:
                //定位
                if (!getLocation) {
                    getLocation = true;
                    locationService.start();
                }
                break;
            case R.id.bt_search:
                //点击搜索
                resetParams();
                // Type 1 marks a popup search, unlike the type 2 used by the list and category
                // routes.
                setParams().setIntType(1);
                // A blank keyword clears any earlier keyword in searchBean.
                String keyword = mPopupSearchKeyword.getText().toString().trim();
                if (BaseTools.getInstance().isNotEmpty(keyword)) {
                    searchBean.setKeyWords(keyword);
                } else {
                    searchBean.setKeyWords(null);
                }
                // When neither the picker nor location has supplied a city, a fixed default city
                // code and name are written into searchBean before navigating.
                if (BaseTools.getInstance().isEmpty(searchBean.getCityCode())) {
                    searchBean.setCityCode("131");
                    City city = new City();
                    city.setCode(131);
                    city.setName("北京市");
                    searchBean.setCity(city);
                }
                setParams().setSearchBean(searchBean);
                setParams().setCityList(mHotCitys);
                startActivity(FiltrateActivity.class);
                break;
            case R.id.popup_search_icon_back:
                PopupUtils.getInstance().dismiss();
                break;
            case R.id.popup_search_clear_all:
                // Replaces searchBean with a new instance so the old city, dates and keyword are
                // gone, then initSearchData resets the visible fields.
                searchBean = new HomeSearchBean();
                initSearchData();
                break;
            case R.id.popup_search_calendar:
                startActivityForResult(new Intent(getActivity(), CalendarActivity.class), Constants.calendar_requestcode);
                break;
        }
    }


    /**
     * Routes results by request code: a calendar result replaces selectedDays, refreshes both
     * labels and copies both dates into searchBean, while a picked city updates the destination
     * and the city in searchBean; results that are not RESULT_OK change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.calendar_requestcode && resultCode == getActivity().RESULT_OK) {
            selectedDays = (SelectedDays<CalendarDay>) data.getExtras().get("calendar");
            mPopupSearchCalendar.setText(BaseTools.getInstance().getTimeNoYear(selectedDays.getFirst().getDate()) + "-" + BaseTools.getInstance().getTimeNoYear(selectedDays.getLast().getDate()));
            mPopupSearchTextDays.setText(DateUtils.getInstance().getDifferDays(selectedDays.getFirst().getDate(), selectedDays.getLast().getDate()) + "晚");
            searchBean.setStartDay(selectedDays.getFirst().getDate());
            searchBean.setEndDay(selectedDays.getLast().getDate());
        } else if (requestCode == Constants.city_requestcode && resultCode == getActivity().RESULT_OK) {
            City city = (City) data.getExtras().get("picked_city");
            if (BaseTools.getInstance().isNotEmpty(city)) {
                mPopupSearchDestination.setText(city.getName());
                // The int code is stored as a string, so a code of 75 becomes "75".
                searchBean.setCityCode(city.getCode() + "");
                searchBean.setCity(city);
            }
        }
    }

    /**
     * Stops the service on every callback so each tap yields one fix, and ignores results unless
     * getLocation is set.
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            locationService.stop();
            if (getLocation) {
                // 判断返回的BDLocation的内容
                if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                    BaseTools.getInstance().showToast(getString(R.string.location_error));
                } else if (location.getAddrStr() != null) { // 通过判断返回的地址内容是否包含有效值
                    // The fix goes through mHandler, which updates the popup views and searchBean
                    // from its handleMessage.
                    Message message = Message.obtain();
                    message.what = 99;
                    message.obj = location;
                    mHandler.sendMessage(message);
                }
                getLocation = false;
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }


    };
    /**
     * False after onResume and after each handled fix; true only while a tapped location request
     * is pending.
     */
    private boolean getLocation;


    /**
     * Unregisters and stops first so no fix arrives while the fragment is stopped; onResume
     * registers the listener again.
     */
    @Override
    public void onStop() {
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }

    /**
     * unbind runs after super and clears the injected fields and the click listeners the binding
     * installed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑ButterKnife
        unbinder.unbind();
    }
}
