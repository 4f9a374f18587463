/*
 * Runs a home screen whose list of houses sits under a large header holding a banner, a hot-city
 * row, a search form (destination, stay dates, keyword) and three category radio buttons, plus a
 * floating copy of the category bar that appears once the header scrolls away. onCreateView wires
 * the views, then headviewdata loads the categories; it stores their room type ids in the shared
 * request and starts the first list load. setData sends that shared request and showListData
 * merges each response into list, tracking the page and refresh state that the category switch,
 * pull-to-refresh and load-more all reuse. Search state (city, dates, keyword) builds up in
 * searchBean from the city picker, the calendar screen and a user-triggered location lookup, and
 * the search button hands it to FiltrateActivity. Location results come back through mListener and
 * are passed to mHandler, which updates the destination on the main thread.
 */
package com.vallavan.lime.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.vallavan.lime.activity.HouseProfileActivity;
import com.vallavan.lime.adapter.MainWDAdapter;
import com.vallavan.lime.api.ApiClassify;
import com.vallavan.lime.api.ApiHotCity;
import com.vallavan.lime.api.ApiHouse;
import com.vallavan.lime.citypicker.CityPickerActivity;
import com.vallavan.lime.service.LocationService;
import com.vallavan.lime.utils.RecyclerViewUtils;
import com.vallavan.lime.wiget.xlistview.XListView;
import com.vallavan.timolib.base.BaseFragment;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.City;
import com.vallavan.timolib.bean.ClassifyBean;
import com.vallavan.timolib.bean.HomeSearchBean;
import com.vallavan.timolib.bean.HouseBean;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.hardware.ScreenUtils;
import com.vallavan.timolib.utils.math.DateUtils;
import com.vallavan.timolib.view.banner.Banner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 名宿的主页的fragment
 */
public class MainWdFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Pull-to-refresh list whose adapter rows are preceded by its own refresh header and by
     * headView, so house rows start at position 2.
     */
    @BindView(R.id.lv_listview)
    XListView listview;
    /**
     * Floating category panel; only the scroll listener in setSearchEvent changes its visibility.
     */
    @BindView(R.id.ll_fuchuang)
    LinearLayout ll_fuchuan;
    @BindView(R.id.rg_bottom_fuchuang)
    LinearLayout rg_fuchuang;
    /**
     * Hot-city row inside headView, filled by initDate once the city list arrives.
     */
    RecyclerView mHomeHotCityRv;

    /**
     * Header inflated in onCreateView with no parent; its current top is read on every scroll to
     * decide whether the floating bar shows.
     */
    private View headView;
    private RelativeLayout rl_time;

    Banner mBannerBanner;//广告栏

    private TextView tv_time_one;

    private TextView tv_time_two;
    private TextView tv_nunber;//间夜数

    /**
     * Category buttons inside rgBottom in the header; a change of their checked state is what
     * reloads the list.
     */
    private RadioButton headjiudian;
    private RadioButton headgongyu;
    private RadioButton headminsu;

    /**
     * Matching buttons in the floating bar; their clicks are forwarded to the header buttons, so
     * rgBottom's listener alone switches categories.
     */
    private RadioButton rb_jiudian;
    private RadioButton rb_gongyu;
    private RadioButton rb_minsu;

    RadioGroup rgBottom;
    private TextView home_search_box;

    /**
     * One Params object shared by every list request, so room type id and page carry over from
     * call to call; created lazily by getListRequest.
     */
    private Params request;
    /**
     * 判断是否有下一页，标识
     */
    private int hasmore = 0;
    /**
     * 是否刷新，请求数据时，为true
     * 需要清空 list集合，为false，等待加载更多
     * 重新请求之后，将该标识置为false
     */
    private boolean isRefrash = true;

    /**
     * 房源列表数据
     */
    private List<HouseBean> list = new ArrayList<>();


    /**
     * Keyword field, read when searching and cleared by initSearchData.
     */
    private EditText mPopupSearchKeyword;//手动输入的邦定地址
    /**
     * Room type ids for the three category slots, filled by headviewdata; they stay null until the
     * categories arrive, so switching category earlier sends a null id.
     */
    private String firstRoomTypeId;
    private String secondRoomTypeId;
    private String thirdRoomTypeId;

    /**
     * Created on the first non-empty response and wrapped around list itself; later responses
     * reuse it.
     */
    private MainWDAdapter mAdapter;

    /**
     * Location service held by the application; registered here and again in onResume, and
     * unregistered in onStop.
     */
    private LocationService locationService;

    /**
     * Stay range shown in the header: defaults to today–tomorrow, replaced by the range the
     * calendar screen returns.
     */
    private SelectedDays<CalendarDay> selectedDays;

    private int[] position = new int[2];

    private Button mBtSearch;
    private Calendar mCalendar;

    /**
     * Released in onDestroyView after the view is gone.
     */
    Unbinder unbinder;

    //定位结果回到主线程，更新目的地和搜索城市
    private Handler mHandler = new Handler() {
        // Runs on the main thread, so the destination TextView can be changed safely from a
        // location result.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 99 is the what value set by mListener in onReceiveLocation; other messages are
            // ignored.
            if (msg.what == 99) {
                if (BaseTools.getInstance().isNotEmpty(msg.obj)) {
                    BDLocation location = (BDLocation) msg.obj;
                    mPopupSearchDestination.setText(location.getAddrStr());
                    searchBean.setCityCode(location.getCityCode());//完整行政区编号
                    //保存一个城市对象
                    City city = new City();
                    // The city code must be a decimal string, because Integer.parseInt throws
                    // NumberFormatException on anything else, including an empty code.
                    city.setCode(Integer.parseInt(location.getCityCode()));
                    city.setName(location.getCity());
                    searchBean.setCity(city);
                }
            }
        }
    };

    /**
     * Puts the search form into its default state; it needs the header views found in
     * onCreateView, so it runs only after them.
     */
    private void initSearchData() {
        mPopupSearchDestination.setText(getString(R.string.destination));//当前城市
        //默认今天  到  明天
        if (selectedDays == null) selectedDays = new SelectedDays<>();
        mCalendar = Calendar.getInstance();//当前时间
        // CalendarDay takes the month as Calendar reports it, zero-based, so January is passed as
        // 0.
        CalendarDay c = new CalendarDay(mCalendar.get(mCalendar.YEAR),
                mCalendar.get(mCalendar.MONTH),
                mCalendar.get(mCalendar.DATE));
        selectedDays.setFirst(c);
        // Adding one day rolls over month and year, e.g. 31 December becomes 1 January of the next
        // year.
        mCalendar.add(Calendar.DAY_OF_MONTH, 1);//当前时间 加1天就是明天
        c = new CalendarDay(mCalendar.get(mCalendar.YEAR),
                mCalendar.get(mCalendar.MONTH),
                mCalendar.get(mCalendar.DATE));
        selectedDays.setLast(c);
        // Night count shown between the two dates, as computed by DateUtils from the first and
        // last day.
        tv_nunber.setText(DateUtils.getInstance().getDifferDays(selectedDays.getFirst().getDate(), selectedDays.getLast().getDate()) + "");
        tv_time_one.setText(BaseTools.getInstance().getTimeNoYear(selectedDays.getFirst().getDate()) + "");
        // These defaults are only displayed; searchBean gets start and end days only from the
        // calendar result in onActivityResult.
        tv_time_two.setText(BaseTools.getInstance().getTimeNoYear(selectedDays.getLast().getDate()) + "");

        mPopupSearchKeyword.setText("");//手动输入的邦定地址
    }

    private int searchStatus;
    /**
     * Header height in pixels: 200dp converted to px, minus the status bar height.
     */
    private int totalHeight;

    //滚动超过头部时显示悬浮的分类栏
    private void setSearchEvent() {
        totalHeight = BaseTools.getInstance().dp2px(200) - ScreenUtils.getInstance().getStatusHeight();
        // Replaces any scroll listener set before; the record map and current position live inside
        // this anonymous listener.
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Saved in onScroll so getScrollY, which takes no arguments, knows which row is first.
            private int mCurrentfirstVisibleItem = 0;

            // Maps adapter position (header rows included) to the last height and top seen while
            // that row was first; a position is overwritten each time it is first again.
            private SparseArray recordSp = new SparseArray<>(0);

            /**
             * firstVisibleItem    当前可见的第一个item的下标
             * visibleItemCount    当前可见的item的个数
             * totalItemCount      item的总数
             */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Updated before getScrollY runs below, which reads it.
                mCurrentfirstVisibleItem = firstVisibleItem;
                //当前可见的第一个item
                View firstView = view.getChildAt(0);
                // getChildAt(0) is null while the list has no laid-out children, e.g. before the
                // first layout; nothing is recorded then.
                if (null != firstView) {
                    //记录当前item的高度和top
                    ItemRecod itemRecord = (ItemRecod) recordSp.get(firstVisibleItem);
                    if (null == itemRecord) {
                        itemRecord = new ItemRecod();
                    }
                    itemRecord.height = firstView.getHeight();
                    itemRecord.top = firstView.getTop();
                    // SparseArray.append behaves like put when the key already exists or is not
                    // the largest, so a revisited row just replaces its record.
                    recordSp.append(firstVisibleItem, itemRecord);
                    int scrollY = getScrollY();
                    int headTop = headView.getTop();
                    int headOffset = Math.abs(headTop);
                    // The floating bar shows once the scroll distance exceeds how far the header
                    // has moved up; e.g. a header top of −150 with scrollY 150 keeps it hidden,
                    // and scrollY 151 shows it.
                    if (scrollY > headOffset) {
                        ll_fuchuan.setVisibility(View.VISIBLE);
                    } else {
                        ll_fuchuan.setVisibility(View.GONE);
                    }
                }
            }

            /**
             * 累加第一个可见item之前所有item的高度，减去第一个可见item的top
             * @return  当前滚动位置（当前滑动的距离）
             */
            private int getScrollY() {
                int height = 0;
                // Scroll distance is the sum of the heights of all rows above the first visible
                // one, plus how far that row is pushed past the top. For example, rows of 300 and
                // 120 with row 2 at top -40 give 300 + 120 + 40 = 460. A row a fast scroll skipped
                // was never recorded and counts 0.
                for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
                    ItemRecod itemRecod = (ItemRecod) recordSp.get(i);
                    height += itemRecod == null ? 0 : itemRecod.height;
                }
                // A first row not yet recorded counts as top 0, so the result is just the sum of
                // the rows above.
                ItemRecod itemRecod = (ItemRecod) recordSp.get(mCurrentfirstVisibleItem);
                if (null == itemRecod) {
                    itemRecod = new ItemRecod();
                }
                return height - itemRecod.top;
            }

            //记录item的高度和top
            class ItemRecod {
                /**
                 * Pixel height and top of the row as last measured by onScroll; both 0 until set.
                 */
                int height = 0;
                int top = 0;
            }


        });
    }


    /**
     * Order matters: every header view is looked up before headviewdata, initSearchData and
     * setSearchEvent touch them, and headView is added as a list header before any adapter exists,
     * because the adapter is set only later in showListData.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = BaseTools.getInstance().getFragmentView(getActivity(), R.layout.fragment_mian_wd, container);
        unbinder = ButterKnife.bind(this, view);
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_head_layout, null);
        // Header widgets are found through headView; the floating-bar widgets below are found
        // through the fragment's root view.
        mHomeHotCityRv = (RecyclerView) headView.findViewById(R.id.home_hot_city_rv);
        mBannerBanner = (Banner) headView.findViewById(R.id.banner_banner);
        rgBottom = (RadioGroup) headView.findViewById(R.id.rg_bottom_wd);
        mPopupSearchDestination = (TextView) headView.findViewById(R.id.popup_search_destination);//当前城市
        mPopupSearchDestination.setOnClickListener(this);

        mPopupSearchIconLocation = (TextView) headView.findViewById(R.id.popup_search_icon_location);//图标
        mPopupSearchIconLocation.setOnClickListener(this);

        rl_time = (RelativeLayout) headView.findViewById(R.id.rl_time);
        rl_time.setOnClickListener(this);
        tv_time_one = (TextView) headView.findViewById(R.id.tv_time_one);
        tv_nunber = (TextView) headView.findViewById(R.id.tv_nunber);
        tv_time_two = (TextView) headView.findViewById(R.id.tv_time_two);

        mPopupSearchKeyword = (EditText) headView.findViewById(R.id.popup_search_keyword);//手动输入的邦定地址
        mBtSearch = (Button) headView.findViewById(R.id.bt_search);//搜索按钮
        mBtSearch.setOnClickListener(this);
        headjiudian = (RadioButton) headView.findViewById(R.id.rb_whole);

        headgongyu = (RadioButton) headView.findViewById(R.id.rb_confirmed);
        headminsu = (RadioButton) headView.findViewById(R.id.rb_payment);

        rb_jiudian = (RadioButton) view.findViewById(R.id.rb_jiudian);
        rb_jiudian.setOnClickListener(this);

        rb_gongyu = (RadioButton) view.findViewById(R.id.rb_gongyu);
        rb_gongyu.setOnClickListener(this);

        rb_minsu = (RadioButton) view.findViewById(R.id.rb_minsu);
        rb_minsu.setOnClickListener(this);

        home_search_box = (TextView) view.findViewById(R.id.tv_search_box);
        home_search_box.setOnClickListener(this);


        // Initial styling marks the first category as selected: bold at size 18, the other two
        // normal at 14, in both the header and the floating bar.
        headjiudian.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        headgongyu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        headminsu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        rb_jiudian.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rb_gongyu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rb_minsu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        headjiudian.setTextSize(18);
        headgongyu.setTextSize(14);
        headminsu.setTextSize(14);
        rb_jiudian.setTextSize(18);
        rb_gongyu.setTextSize(14);
        rb_minsu.setTextSize(14);

        //请求分类列表
        headviewdata();

        // Creates the shared request now, so the category callback can write the room type id into
        // it.
        getListRequest();
        //头部三个分类按钮的切换事件
        rgBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.i("wdnet", "执行了rgbottom：下id" + checkedId);
                // Each case sets that slot's room type id, restarts at page "1", sets isRefrash so
                // the response replaces the list, reloads, then mirrors the choice onto the
                // floating bar.
                switch (checkedId) {
                    case R.id.rb_whole:
                        Log.i("wdnet", "执行了酒店下");
                        getListRequest().setRoomTypeId(firstRoomTypeId);
                        getListRequest().setPage("1");
                        isRefrash = true;
                        setData();
                        // The floating buttons sit in a LinearLayout, not a RadioGroup, so nothing
                        // unchecks the others automatically; each case sets all three by hand.
                        rb_jiudian.setChecked(true);
                        rb_gongyu.setChecked(false);
                        rb_minsu.setChecked(false);
                        headjiudian.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        headgongyu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        headminsu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                        rb_jiudian.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rb_gongyu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rb_minsu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        headjiudian.setTextSize(18);
                        headgongyu.setTextSize(14);
                        headminsu.setTextSize(14);
                        rb_jiudian.setTextSize(18);
                        rb_gongyu.setTextSize(14);
                        rb_minsu.setTextSize(14);
                        break;
                    case R.id.rb_confirmed:
                        Log.i("wdnet", "执行了公寓下");
                        getListRequest().setRoomTypeId(secondRoomTypeId);
                        getListRequest().setPage("1");
                        isRefrash = true;
                        setData();
                        rb_jiudian.setChecked(false);
                        rb_gongyu.setChecked(true);
                        rb_minsu.setChecked(false);
                        headgongyu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        headjiudian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        headminsu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                        rb_gongyu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rb_jiudian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rb_minsu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        headjiudian.setTextSize(14);
                        headgongyu.setTextSize(18);
                        headminsu.setTextSize(14);
                        rb_jiudian.setTextSize(14);
                        rb_gongyu.setTextSize(18);
                        rb_minsu.setTextSize(14);
                        break;
                    case R.id.rb_payment:
                        Log.i("wdnet", "执行了民宿下");
                        getListRequest().setRoomTypeId(thirdRoomTypeId);
                        getListRequest().setPage("1");
                        isRefrash = true;
                        setData();
                        rb_jiudian.setChecked(false);
                        rb_gongyu.setChecked(false);
                        rb_minsu.setChecked(true);
                        headminsu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        headjiudian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        headgongyu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                        rb_minsu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rb_jiudian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rb_gongyu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        headjiudian.setTextSize(14);
                        headgongyu.setTextSize(14);
                        headminsu.setTextSize(18);
                        rb_jiudian.setTextSize(14);
                        rb_gongyu.setTextSize(14);
                        rb_minsu.setTextSize(18);
                        break;
                }
            }
        });

        //定位相关
        locationService = ((LimeApplication) getActivity().getApplication()).locationService;
        //注册监听
        locationService.registerListener(mListener);
        // Applies the service's default options; the service starts only when the location icon is
        // tapped.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        //热门城市数据
        initDate();

        //添加头部布局
        listview.addHeaderView(headView);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the rows ahead of the first house, including headView added
                // above; the first house sits at position 2, so subtracting 2 maps a tapped row to
                // its index in list. A tap on the header or the footer is no house.
                if (position < 2 || position - 2 >= list.size()) return;
                // The tapped house's room id goes into setParams() before HouseProfileActivity
                // opens.
                setParams().setId(list.get(position - 2).getRoomId());
                startActivity(HouseProfileActivity.class);
            }
        });

        //下拉刷新和加载更多
        listview.setXListViewListener(new XListView.IXListViewListener() {

            // hasmore is reset at once, so a load-more during the 2-second wait requests nothing.
            @Override
            public void onRefresh() {
                hasmore = 0;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isRefrash makes the next successful response clear the list; the page is
                        // set to null here, not to "1" as in the category switch.
                        isRefrash = true;
                        getListRequest().setPage(null);
                        listview.stopRefresh();
                        setData();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                // Waits 2 seconds, hides the footer, and requests only if the last non-empty
                // response reported hasMore 1; showListData has already moved the page forward.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listview.stopLoadMore();
                        if (hasmore == 1) {
                            setData();
                        }
                    }
                }, 2000);

            }
        });

        // Search defaults and the scroll listener are set up last, after every view they use
        // exists.
        initSearchData();
        setSearchEvent();
        return view;
    }

    /**
     * The first list load starts only from this callback; if the request fails, a toast shows and
     * the list stays empty until a refresh or category change.
     */
    private void headviewdata() {
        //大首页请求分类列表数据
        Http.getInstance().getData(getContext(),
                HttpUrlConstants.homeClassify,
                ApiClassify.class, new HttpListener<ApiClassify>() {
                    @Override
                    public void data(ApiClassify data) {
                        // Kept for the fragment's lifetime; a null list leaves the buttons' texts
                        // and ids unchanged.
                        mClassifyBeen = data.getData();
                        if (mClassifyBeen != null) {
                            for (int i = 0; i < mClassifyBeen.size(); i++) {
                                // Entries are dealt out in turn to the three category buttons
                                // (index 0, 3, 6… to the first), so with more than three entries a
                                // later one overwrites the text and id. Each entry in the first
                                // slot also sets the room type; the last of them fires the list
                                // request.
                                if (i % 3 == 0) {
                                    headjiudian.setText(mClassifyBeen.get(i).getTypeName());
                                    rb_jiudian.setText(mClassifyBeen.get(i).getTypeName());
                                    firstRoomTypeId = mClassifyBeen.get(i).getRoomTypeId();
                                    getListRequest().setRoomTypeId(firstRoomTypeId);
                                    if (i + 3 >= mClassifyBeen.size()) setData();
                                } else if (i % 3 == 1) {
                                    headgongyu.setText(mClassifyBeen.get(i).getTypeName());
                                    rb_gongyu.setText(mClassifyBeen.get(i).getTypeName());
                                    secondRoomTypeId = mClassifyBeen.get(i).getRoomTypeId();
                                } else if (i % 3 == 2) {
                                    headminsu.setText(mClassifyBeen.get(i).getTypeName());
                                    rb_minsu.setText(mClassifyBeen.get(i).getTypeName());
                                    thirdRoomTypeId = mClassifyBeen.get(i).getRoomTypeId();
                                }

                            }
                        }
                    }

                    @Override
                    public void error(String error) {
                        BaseTools.getInstance().showToast(error);
                    }
                });


    }

    /**
     * Loads the hot cities used by the header row, the city picker and the search screen.
     */
    private void initDate() {
        Http.getInstance().getData(getContext(), HttpUrlConstants.hotCity, ApiHotCity.class,
                new HttpListener<ApiHotCity>() {
                    @Override
                    public void data(ApiHotCity data) {
                        // The response list must be an ArrayList, since it is cast to one; it is
                        // also passed as a Serializable extra to the city picker.
                        mHotCitys = (ArrayList<City>) data.getData();//接口请求到的城市列表
                        setParams().setCityList(mHotCitys);
                        RecyclerViewUtils.getInstance().setHotCity(getActivity(), mHomeHotCityRv, data.getData());
                    }

                    // Errors are dropped, leaving mHotCitys null, and that null is what the city
                    // picker and search screen then receive.
                    @Override
                    public void error(String error) {

                    }
                });
    }

    /**
     * Every list load goes through here with the shared request; success goes to showListData,
     * while a failure is only logged and leaves isRefrash, page and list as they were.
     */
    private void setData() {
        Log.i("wdnet", "开始访问网络");
        Http.getInstance().getData(getContext(), getListUrl(), getListRequest(), getListApi(),
                new HttpListener<ApiHouse>() {
                    @Override
                    public void data(ApiHouse data) {
                        Log.i("wdnet", "访问网络成功：" + data.toString());
                        showListData(data);
                    }

                    @Override
                    public void error(String error) {
                        Log.i("wdnet", "访问网络失败" + error);
                    }
                });
    }

    /**
     * Lazily creates the shared request, so the same instance is returned to every caller.
     */
    private Params getListRequest() {
        if (request == null) request = new Params();
        return request;
    }

    private Class getListApi() {
        return ApiHouse.class;
    }

    /**
     * getListUrl and getListApi fix the endpoint and response type used by setData.
     */
    private String getListUrl() {
        return HttpUrlConstants.homewd;
    }

    /**
     * 显示房源列表数据
     */
    private void showListData(ApiHouse data) {
        // Paging and refresh state change only for a non-empty response; an empty one leaves list
        // uncleared and isRefrash still true.
        if (data.getData() != null && data.getData().size() > 0) {
            Log.i("wdnet", "有数据执行");
            //解析数据
            hasmore = data.getHasMore();
            // With hasMore 1 the next page number is stored in the shared request, so the next
            // setData fetches it.
            if (hasmore == 1) {
                Log.i("wdnet", "有下一页执行");
                getListRequest().setPage(data.getNextPage());
            }
            // Cleared once per refresh and the flag reset, so later pages of the same load append
            // instead.
            if (isRefrash) {
                Log.i("wdnet", "集合清空");
                list.clear();
                isRefrash = false;
            }
            list.addAll(data.getData());
            // The first adapter wraps list directly, so later changes to list are what it
            // displays.
            if (mAdapter == null) {
                Log.i("wdnet", "创建adapter");
                mAdapter = new MainWDAdapter(getActivity(), list);
                listview.setAdapter(mAdapter);
            } else {
                Log.i("wdnet", "添加数据到集合 adapter刷新");
                mAdapter.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            Log.i("wdnet", "没有数据执行添加空的数据并执行刷新");
            if (mAdapter != null) {
                mAdapter.addAll(data.getData());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Null until initDate succeeds.
     */
    private ArrayList<City> mHotCitys;
    private List<ClassifyBean> mClassifyBeen = null;//分类
    private TextView mPopupSearchDestination;
    private TextView mPopupSearchIconLocation;
    /**
     * True while a location lookup started by the user is pending; it blocks a second start and
     * lets onReceiveLocation act only on that lookup.
     */
    private boolean getLocation;
    /**
     * Search criteria collected from the handler, the city picker, the calendar and the keyword
     * field, then handed to FiltrateActivity.
     */
    private HomeSearchBean searchBean = new HomeSearchBean();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_search_destination://目前城市的点击事件

                // Passes the hot cities to the picker; its choice returns through onActivityResult
                // under city_requestcode.
                Intent intent = new Intent(getActivity(),
                        CityPickerActivity.class);
                intent.putExtra("parames", mHotCitys);//ArrayList<City>
                startActivityForResult(intent, Constants.city_requestcode);

                break;
            case R.id.popup_search_icon_location://重新定位服务

                //如果没有正在获取
                if (!getLocation) {
                    getLocation = true;
                    locationService.start();
                }
                break;
            case R.id.rl_time://跳转时间日历界面

                // The chosen range returns through onActivityResult under calendar_requestcode.
                startActivityForResult(new Intent(getActivity(), CalendarActivity.class), Constants.calendar_requestcode);
                break;
            case R.id.bt_search://搜索精确条件

                // Clears the shared parameters before filling them for the search screen, then
                // marks the search with type 1.
                resetParams();
                setParams().setIntType(1);

                String keyword = mPopupSearchKeyword.getText().toString().trim();

                if (BaseTools.getInstance().isNotEmpty(keyword)) {//EditText中是否有内容
                    searchBean.setKeyWords(keyword);
                } else {
                    searchBean.setKeyWords(keyword);
                }

                // With no city code set by the location lookup or the picker, a fixed default city
                // with code 131 is stored.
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
            case R.id.tv_search_box://回到列表顶部

                // Selecting position 0 scrolls the list back to the top.
                listview.setSelection(0);

                break;

            // Checking the header button fires rgBottom's listener, which reloads and restyles; if
            // that button is already checked, setChecked(true) changes nothing and no reload
            // happens.
            case R.id.rb_jiudian://悬浮栏三个按钮  酒店  公寓   名宿
                headjiudian.setChecked(true);
                Log.i("wdnet", "执行了酒店上");

                break;

            case R.id.rb_gongyu:
                headgongyu.setChecked(true);
                Log.i("wdnet", "执行了公寓上");

                break;
            case R.id.rb_minsu:
                headminsu.setChecked(true);
                Log.i("wdnet", "执行了民宿上");

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with a "calendar" extra is handled; a cancelled calendar keeps the
        // previous range.
        if (requestCode == Constants.calendar_requestcode && resultCode == getActivity().RESULT_OK) {
            selectedDays = (SelectedDays) data.getExtras().get("calendar");
            tv_time_one.setText(BaseTools.getInstance().getTimeNoYear(selectedDays.getFirst().getDate()));
            tv_time_two.setText(BaseTools.getInstance().getTimeNoYear(selectedDays.getLast().getDate()));
            tv_nunber.setText(DateUtils.getInstance().getDifferDays(selectedDays.getFirst().getDate(), selectedDays.getLast().getDate()) + "");
            // These are the only places searchBean gets its stay dates.
            searchBean.setStartDay(selectedDays.getFirst().getDate());//开始时间
            searchBean.setEndDay(selectedDays.getLast().getDate());//结束时间
        } else if (requestCode == Constants.city_requestcode && resultCode == getActivity().RESULT_OK) {
            // The picked city replaces the destination text and both city fields in searchBean; a
            // result without a city changes nothing.
            City city = (City) data.getExtras().get("picked_city");
            if (BaseTools.getInstance().isNotEmpty(city)) {
                mPopupSearchDestination.setText(city.getName());
                searchBean.setCityCode(city.getCode() + "");
                searchBean.setCity(city);
            }
        }
    }

/**
     * ===========================定位=============================================
     */

    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The service is stopped on every result, so each tap on the location icon yields at
            // most one update.
            locationService.stop();
            // Results that arrive without a pending user request are ignored.
            if (getLocation) {
                // A null result or a server error shows a toast; a result with no address string
                // is dropped silently.
                if (location != null && (location.getLocType() != BDLocation.TypeServerError)) {
                    if (location.getAddrStr() != null) {
                        // The result is handed to mHandler, which updates views on the main
                        // thread.
                        Message message = Message.obtain();
                        message.what = 99;
                        message.obj = location;
                        mHandler.sendMessage(message);
                    }
                } else {
                    BaseTools.getInstance().showToast(getString(R.string.location_error));
                }
                // Cleared after any result while pending, so the icon can start a new lookup.
                getLocation = false;
            }
        }

        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {

        }
    };

    //    onResume时注册方法，onStop时需要销毁
    @Override
    public void onResume() {
        super.onResume();
        // Cleared because onStop stops the service; a lookup pending at that point would otherwise
        // block the icon for good.
        getLocation = false;
        locationService = ((LimeApplication) getActivity().getApplication()).locationService;
        //注册监听
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
    }

    /**
     * 停止定位
     */
    @Override
    public void onStop() {
        // Unregisters before stopping, so a result that arrives late is not delivered to this
        // fragment.
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the parent class has torn down the view.
        unbinder.unbind();
    }
}
