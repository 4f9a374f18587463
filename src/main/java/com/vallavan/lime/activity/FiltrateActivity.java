/*
 * Shows a list of houses from the house_more endpoint and lets the user narrow it with a filter
 * panel, a date range, a city, a keyword and the device location. setData picks the first request
 * from the launch type (1 search, 2 category, 3 city), and setFiltrateData fills the panel for a
 * city through three chained requests. Every later change is written into searchData and sent by
 * getHttpData, which keeps that request in filterParams so load-more can page it; pull-to-refresh
 * drops it and rebuilds the launch request instead. A Baidu location fix arrives in mListener and
 * is passed to mHandler, which adds the coordinates to searchData before calling getHttpData;
 * getLocation marks a locate that is still waiting for its fix.
 */
package com.vallavan.lime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.calendarlistview.library.CalendarDay;
import com.andexert.calendarlistview.library.SelectedDays;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.LimeApplication;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiCityApartment;
import com.vallavan.lime.api.ApiHouse;
import com.vallavan.lime.citypicker.CityPickerActivity;
import com.vallavan.lime.service.LocationService;
import com.vallavan.lime.utils.DataUtils;
import com.vallavan.lime.utils.RecyclerViewUtils;
import com.vallavan.lime.wiget.FilterView;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.ApiCityBussiness;
import com.vallavan.timolib.bean.ApiCityScenic;
import com.vallavan.timolib.bean.City;
import com.vallavan.timolib.bean.FiltrateBean;
import com.vallavan.timolib.bean.HomeSearchBean;
import com.vallavan.timolib.bean.HouseBean;
import com.vallavan.timolib.bean.SearchBean;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpAllListener;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.view.filtrateview.FilterData;
import com.vallavan.timolib.view.filtrateview.FilterEntity;
import com.vallavan.timolib.view.filtrateview.FilterTwoEntity;
import com.wyt.searchbox.SearchFragment;
import com.wyt.searchbox.custom.IOnSearchClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registered with searchFragment in onCreate, so a keyword typed in that fragment comes back
 * through OnSearchClick.
 */
public class FiltrateActivity extends BaseActivity implements IOnSearchClickListener {
    @BindView(R.id.filtrate_icon_back)
    ImageView mFiltrateIconBack;
    @BindView(R.id.filtrate_key_word)
    TextView mFiltrateKeyWord;
    @BindView(R.id.filter_view)
    FilterView mFilterView;
    @BindView(R.id.filtrate_address)
    TextView mFiltrateAddress;
    @BindView(R.id.filtrate_check_in_time)
    TextView mFiltrateCheckInTime;
    @BindView(R.id.filtrate_leave_time)
    TextView mFiltrateLeaveTime;
    @BindView(R.id.filtrate_to_time_picker)
    LinearLayout mFiltrateToTimePicker;
    @BindView(R.id.filtrate_xrv)
    XRecyclerView mFiltrateXrv;
    /**
     * Given to the list in onCreate as its empty view, so it shows in place of rows when a
     * response has no houses.
     */
    @BindView(R.id.xr_empty)
    RelativeLayout xr_empty;
    private SearchFragment searchFragment;
    /**
     * The search passed in for launch type 1. setData, refreshData and loadmoreData each read it
     * again from the launch parameters before using it.
     */
    private HomeSearchBean mSearchBean;
    /**
     * The city passed in for launch type 3. refreshData and loadmoreData reload it from the launch
     * parameters, so a city picked later in the city picker does not change it.
     */
    private City mCityBean;
    /**
     * The launch parameters' city list, handed unchanged to the city picker under the "parames"
     * extra.
     */
    private ArrayList<City> mCityList;
    /**
     * Holds the location categories and the recommend entries that FilterView draws. It receives
     * locationList itself, not a copy made here, and stays null until the first full chain in
     * setFiltrateData succeeds.
     */
    private FilterData filterData;
    /**
     * Starts at the current time and is moved forward one day in onCreate to give the default
     * leave date; no other code reads it.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * The range returned by the calendar screen: its first day is the check-in date and its last
     * day the leave date.
     */
    private SelectedDays<CalendarDay> selectedDays;//选择日期
    /**
     * Next-page token from the last response whose hasMore was 1. It is only replaced, never
     * cleared, so when hasMore is not 1 the old token stays and load-more is switched off on the
     * list instead. It is only assigned in callbacks that also set or extend houses, so
     * loadmoreData never runs before houses exists.
     */
    private String page;//分页中的标识
    /**
     * Filled for the current city in the order districts, scenic spots, business areas. It is
     * cleared at the start of each setFiltrateData call, before the new requests return.
     */
    private List<FilterTwoEntity> locationList;//位置筛选数据集合
    /**
     * True while a locate has been started and its fix not yet handled. onCreate, the district
     * category and the distance sort set it before starting the service; onReceiveLocation clears
     * it; onResume restarts the service while it is true.
     */
    private boolean getLocation;//还要重新定位
    private LocationService locationService;
    /**
     * Every choice made on this screen so far. setData seeds it for types 1 and 3; filter confirm,
     * sort, district, date, city, keyword and location fixes then add to it. A scenic or business
     * pick replaces it with a fresh bean, dropping everything set before.
     */
    private SearchBean searchData;//筛选之后请求接口中的数据
    /**
     * The request getHttpData last sent; load-more asks for its next page. Null until the first
     * filter, sort, date, keyword or location change, and again after a refresh.
     */
    private Params filterParams;
    /**
     * The houses the list shows: set from each first page, and load-more appends to it.
     */
    private List<HouseBean> houses;
    /**
     * Request code for the calendar screen, matched in onActivityResult; the city picker uses the
     * literal 997.
     */
    private int calendarRequestCode = 799;

    /**
     * Binds the views, starts the first locate, shows today and tomorrow as default dates and
     * loads the first page for the launch type. The list's loading listener is set last, so
     * refresh and load-more gestures go to refreshData and loadmoreData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtrate);
        ButterKnife.bind(this);
        mFiltrateXrv.setEmptyView(xr_empty);
        searchFragment = SearchFragment.newInstance();
        searchFragment.setOnSearchClickListener(this);

        // The service is shared through the application object; the listener registered here is
        // removed in onStop and registered again in onResume.
        locationService = ((LimeApplication) getApplication()).locationService;
        //获取locationservice实例
        locationService.registerListener(mListener);
        //注册监听
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());


        // getLocation is false on a fresh instance, so every launch starts one locate. Its fix
        // adds coordinates to searchData and calls getHttpData, which replaces the list that
        // setData loads below.
        if (!getLocation) {
            getLocation = true;
            locationService.start();// 定位SDK
        }
        searchData = new SearchBean();
        // The default dates are only shown on screen. searchData gets no priceDates until a range
        // is picked, so requests carry dates only for a type 1 search with dates or after the
        // calendar screen returns.
        mFiltrateCheckInTime.setText(BaseTools.getInstance().getTimeNoYear(new Date(), "/"));
        // Calendar.add carries across month and year ends, so on the last day of a month the leave
        // date shows the first day of the next month.
        mCalendar.add(Calendar.DATE, 1);//日期加一天
        mFiltrateLeaveTime.setText(BaseTools.getInstance().getTimeNoYear(mCalendar.getTime(), "/"));
        mCityList = getStartParams().getCityList();
        // setData writes into searchData, so it has to run after the bean is created above.
        setData();
        mFiltrateXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // An empty token means no further page is known, so the load-more spinner is just
                // stopped without a request.
                if (BaseTools.getInstance().isNotEmpty(page)) {
                    loadmoreData(page);
                } else {
                    mFiltrateXrv.loadMoreComplete();
                }
            }
        });
    }


    /**
     * 获取景点的url
     */
    public String getScenicUrl(String cityName) {
        // A place search for the fixed query within the region cityName, asking for JSON.
        // setFiltrateData passes in the same city name it was given, so the region follows the
        // city the panel is built for.
        return HttpUrlConstants.baiduMap + "place/v2/search?q=旅游景点&region=" + cityName + "&output=json&ak=YOUR_BAIDU_AK";
    }


    /**
     * 获取商圈的url
     */
    public String getBusinessUrl(String cityName) {
        // Same shape as getScenicUrl but against the suggestion endpoint with its own query;
        // setFiltrateData sends it as the third request of its chain.
        return HttpUrlConstants.baiduMap + "place/v2/suggestion?query=商圈&region=" + cityName + "&output=json&ak=YOUR_BAIDU_AK";
    }


    /**
     * Loads the first page for the launch type and builds the filter panel for the launch city.
     * Types 1 and 3 also copy their values into searchData so later filter changes keep them; type
     * 2 keeps its ids in the launch parameters, where getHttpData reads them. Any other type loads
     * nothing and builds no panel.
     */
    private void setData() {
        if (getStartParams().getIntType() == 1) {//从搜索界面传递过来的
            if (getStartParams().getSearchBean() != null) {
                mSearchBean = getStartParams().getSearchBean();
                if (mSearchBean.getCity() != null) {
                    // The panel follows the search's city, or the fixed fallback city when the
                    // search carries none; the list request below uses getCityCode, a separate
                    // field of the same bean.
                    setFiltrateData(mSearchBean.getCity().getCode() + "", mSearchBean.getCity().getName());
                    mFiltrateAddress.setText(mSearchBean.getCity().getName());
                } else {
                    setFiltrateData("131", "北京市");
                }
                Params httpParams = getHttpParams();
                // Each value goes into both the request and searchData, so the next getHttpData
                // still sends it.
                if (BaseTools.getInstance().isNotEmpty(mSearchBean.getCityCode())) {
                    httpParams.setCityId(mSearchBean.getCityCode());
                    searchData.setCityCode(mSearchBean.getCityCode());
                }
                if (BaseTools.getInstance().isNotEmpty(mSearchBean.getKeyWords())) {
                    httpParams.setRoomName(mSearchBean.getKeyWords());
                    searchData.setKeyWords(mSearchBean.getKeyWords());
                }
                // The end day is only read when a start day is set. Dates go out as the start and
                // end formatted by getTime and joined by one comma.
                if (mSearchBean.getStartDay() != null) {
                    String startTime = BaseTools.getInstance().getTime(mSearchBean.getStartDay());
                    mFiltrateCheckInTime.setText(BaseTools.getInstance().getTimeNoYear(mSearchBean.getStartDay(), "/"));
                    mFiltrateLeaveTime.setText(BaseTools.getInstance().getTimeNoYear(mSearchBean.getEndDay(), "/"));
                    String endTime = BaseTools.getInstance().getTime(mSearchBean.getEndDay());
                    httpParams.setPriceDates(startTime + "," + endTime);
                    searchData.setPriceDates(startTime + "," + endTime);
                }
                Http.getInstance().post(this, HttpUrlConstants.house_more, httpParams, ApiHouse.class, new HttpAllListener<ApiHouse>() {
                    @Override
                    public void data(ApiHouse data) {
                        // hasMore 1 turns load-more on and keeps the token for loadmoreData; any
                        // other value turns load-more off and leaves page as it was.
                        if (data.getHasMore() == 1) {//还有分页
                            mFiltrateXrv.setLoadingMoreEnabled(true);
                            page = data.getNextPage();
                        } else {//没有分页
                            mFiltrateXrv.setLoadingMoreEnabled(false);
                        }
                        // houses is replaced, not added to, because this is a first page.
                        // loadmoreData appends to this same list and then notifies the list's
                        // adapter.
                        houses = data.getData();
                        RecyclerViewUtils.getInstance().setFiltrateData(FiltrateActivity.this, mFiltrateXrv, data.getData());
                    }

                    @Override
                    public void error(String error) {
                        // On failure only a toast shows; the list keeps whatever it showed before.
                        BaseTools.getInstance().showToast(error);
                    }
                });
            }
        } else if (getStartParams().getIntType() == 2) {//从分类界面传递过来的
            // Category launches always build the panel for the fixed fallback city.
            setFiltrateData("131", "北京市");
            // Built without getHttpParams and without a city, so only the room types narrow this
            // first page.
            Params params = new Params();
            if (getStartParams().getClassfyBean() != null) {
                // Kept as the type ids too, so refresh, load-more and filter requests stay in the
                // category.
                getStartParams().setTypeIds(getStartParams().getClassfyBean().getRoomTypeId());
                params.setRoomTypeId(getStartParams().getClassfyBean().getRoomTypeId());
            } else {
                // Without a category bean, the type ids already in the launch parameters are sent
                // as they are.
                params.setRoomTypeId(getStartParams().getTypeIds());
            }
            Http.getInstance().post(this, HttpUrlConstants.house_more, params, ApiHouse.class, new HttpAllListener<ApiHouse>() {
                @Override
                public void data(ApiHouse data) {
                    if (data.getHasMore() == 1) {//还有分页
                        mFiltrateXrv.setLoadingMoreEnabled(true);
                        page = data.getNextPage();
                    } else {//没有分页
                        mFiltrateXrv.setLoadingMoreEnabled(false);
                    }
                    houses = data.getData();
                    RecyclerViewUtils.getInstance().setFiltrateData(FiltrateActivity.this, mFiltrateXrv, data.getData());
                }

                @Override
                public void error(String error) {
                    BaseTools.getInstance().showToast(error);
                }
            });
        } else if (getStartParams().getIntType() == 3) {//按城市传递过来的
            if (!BaseTools.getInstance().isEmpty(getStartParams().getCityBean())) {
                if (getStartParams().getCityBean() != null) {
                    // mCityBean is assigned inside this branch, and the lines after it read it.
                    mCityBean = getStartParams().getCityBean();
                    setFiltrateData(mCityBean.getCode() + "", mCityBean.getName());
                } else {
                    setFiltrateData("131", "北京市");
                }
                if (BaseTools.getInstance().isNotEmpty(mCityBean.getName())) {
                    mFiltrateAddress.setText(mCityBean.getName());
                }

                Params params = new Params();
                // A city with a code of 0 or below gets the panel but no list request here.
                if (mCityBean.getCode() > 0) {
                    if (mCityBean.getCode() == 0) {
                        params.setCityId("131");
                    } else {
                        params.setCityId(mCityBean.getCode() + "");
                    }
                    // Stored so later filter changes keep querying this city.
                    searchData.setCityCode(mCityBean.getCode() + "");
                    // The fixed list of twelve type ids; getHttpData sends the same list when the
                    // launch carries no type ids.
                    params.setRoomTypeId("1,2,3,4,5,6,7,8,9,10,11,12");
                    Http.getInstance().post(this, HttpUrlConstants.house_more, params, ApiHouse.class, new HttpAllListener<ApiHouse>() {
                        @Override
                        public void data(ApiHouse data) {
                            if (data.getHasMore() == 1) {//还有分页
                                mFiltrateXrv.setLoadingMoreEnabled(true);
                                page = data.getNextPage();
                            } else {//没有分页
                                mFiltrateXrv.setLoadingMoreEnabled(false);
                            }
                            houses = data.getData();
                            RecyclerViewUtils.getInstance().setFiltrateData(FiltrateActivity.this, mFiltrateXrv, data.getData());
                        }

                        @Override
                        public void error(String error) {
                            BaseTools.getInstance().showToast(error);
                        }
                    });
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // The keyword label goes back to its hint, but searchData keeps the keyword, so the next
        // getHttpData sends it again.
        mFiltrateKeyWord.setText(getString(R.string.search_keywoeds));
        // Refresh rebuilds the request from the launch parameters only. Filters, sort, picked
        // dates and searched keywords applied since are not part of the refreshed list, nor of
        // the pages loaded after it.
        filterParams = null;
        // Each type mirrors its branch in setData, but answers through HttpListener, does not
        // write into searchData, does not rebuild the panel, and ends the refresh spinner in both
        // callbacks.
        if (getStartParams().getIntType() == 1) {
            // Without a search bean there is nothing to reload, so only the spinner stops.
            if (getStartParams().getSearchBean() == null) {
                mFiltrateXrv.refreshComplete();
            } else {
                mSearchBean = getStartParams().getSearchBean();
                Params httpParams = getHttpParams();
                if (BaseTools.getInstance().isNotEmpty(mSearchBean.getCityCode())) {
                    httpParams.setCityId(mSearchBean.getCityCode());
                }
                if (BaseTools.getInstance().isNotEmpty(mSearchBean.getKeyWords())) {
                    httpParams.setRoomName(mSearchBean.getKeyWords());
                }

                if (mSearchBean.getStartDay() != null) {
                    String startTime = BaseTools.getInstance().getTime(mSearchBean.getStartDay());
                    String endTime = BaseTools.getInstance().getTime(mSearchBean.getEndDay());
                    httpParams.setPriceDates(startTime + "," + endTime);
                }
                Http.getInstance().getData(this, HttpUrlConstants.house_more, httpParams, ApiHouse.class, new HttpListener<ApiHouse>() {
                    @Override
                    public void data(ApiHouse data) {
                        if (data.getHasMore() == 1) {//还有分页
                            mFiltrateXrv.setLoadingMoreEnabled(true);
                            page = data.getNextPage();
                        } else {//没有分页
                            mFiltrateXrv.setLoadingMoreEnabled(false);
                        }
                        // As in setData, a first page replaces houses rather than adding to it.
                        houses = data.getData();
                        RecyclerViewUtils.getInstance().setFiltrateData(FiltrateActivity.this, mFiltrateXrv, data.getData());
                        // Called in both callbacks so the pull-to-refresh indicator is dismissed
                        // after a failure as well as after success.
                        mFiltrateXrv.refreshComplete();
                    }

                    @Override
                    public void error(String error) {
                        BaseTools.getInstance().showToast(error);
                        mFiltrateXrv.refreshComplete();
                    }
                });
            }
        } else if (getStartParams().getIntType() == 2) {
            // No type ids means no category to reload, so only the spinner stops.
            if (BaseTools.getInstance().isEmpty(getStartParams().getTypeIds())) {
                mFiltrateXrv.refreshComplete();
            } else {
                Params params = new Params();
                if (!BaseTools.getInstance().isEmpty(getStartParams().getTypeIds())) {
                    params.setRoomTypeId(getStartParams().getTypeIds());
                    Http.getInstance().getData(this, HttpUrlConstants.house_more, params, ApiHouse.class, new HttpListener<ApiHouse>() {
                        @Override
                        public void data(ApiHouse data) {
                            if (data.getHasMore() == 1) {//还有分页
                                mFiltrateXrv.setLoadingMoreEnabled(true);
                                page = data.getNextPage();
                            } else {//没有分页
                                mFiltrateXrv.setLoadingMoreEnabled(false);
                            }
                            houses = data.getData();
                            RecyclerViewUtils.getInstance().setFiltrateData(FiltrateActivity.this, mFiltrateXrv, data.getData());
                            mFiltrateXrv.refreshComplete();
                        }

                        @Override
                        public void error(String error) {
                            BaseTools.getInstance().showToast(error);
                            mFiltrateXrv.refreshComplete();
                        }
                    });
                }
            }
        } else if (getStartParams().getIntType() == 3) {
            // Without a launch city only the spinner stops; a city chosen later in the picker is
            // not used here.
            if (BaseTools.getInstance().isEmpty(getStartParams().getCityBean())) {
                mFiltrateXrv.refreshComplete();
            } else {
                mCityBean = getStartParams().getCityBean();
                if (BaseTools.getInstance().isNotEmpty(mCityBean.getName())) {
                    // Restores the launch city's name on the address label, replacing the name of
                    // any city picked later.
                    mFiltrateAddress.setText(mCityBean.getName());
                }
                Params params = new Params();
                if (mCityBean.getCode() > 0) {
                    params.setCityId(mCityBean.getCode() + "");
                    params.setRoomTypeId("1,2,3,4,5,6,7,8,9,10,11,12");
                    Http.getInstance().getData(this, HttpUrlConstants.house_more, params, ApiHouse.class, new HttpListener<ApiHouse>() {
                        @Override
                        public void data(ApiHouse data) {
                            if (data.getHasMore() == 1) {//还有分页
                                mFiltrateXrv.setLoadingMoreEnabled(true);
                                page = data.getNextPage();
                            } else {//没有分页
                                mFiltrateXrv.setLoadingMoreEnabled(false);
                            }
                            houses = data.getData();
                            RecyclerViewUtils.getInstance().setFiltrateData(FiltrateActivity.this, mFiltrateXrv, data.getData());
                            mFiltrateXrv.refreshComplete();
                        }

                        @Override
                        public void error(String error) {
                            BaseTools.getInstance().showToast(error);
                            mFiltrateXrv.refreshComplete();
                        }
                    });
                }
            }
        }

    }

    /**
     * 加载更多
     */
    private void loadmoreData(String pages) {
        // After a filter, sort, date, keyword or location change the next page of that request is
        // asked for. Otherwise these are the same per-type requests as refreshData, but each sends
        // the page token and ends with loadMoreComplete instead of refreshComplete.
        if (filterParams != null) {
            // setPage changes the stored request itself, so each later load-more sends the newest
            // token with the same filters.
            filterParams.setPage(pages);
            Http.getInstance().post(this, HttpUrlConstants.house_more, filterParams, ApiHouse.class, new HttpAllListener<ApiHouse>() {
                @Override
                public void data(ApiHouse data) {
                    if (data.getHasMore() == 1) {//还有分页
                        mFiltrateXrv.setLoadingMoreEnabled(true);
                        page = data.getNextPage();
                    } else {//没有分页
                        mFiltrateXrv.setLoadingMoreEnabled(false);
                    }
                    // The new page is added to the list a first page set, and the adapter is told
                    // the whole data set changed.
                    houses.addAll(data.getData());
                    mFiltrateXrv.getAdapter().notifyDataSetChanged();
                    mFiltrateXrv.loadMoreComplete();
                }

                @Override
                public void error(String error) {
                    BaseTools.getInstance().showToast(error);
                    mFiltrateXrv.loadMoreComplete();
                }
            });
        } else if (getStartParams().getIntType() == 1) {
            if (getStartParams().getSearchBean() == null) {
                mFiltrateXrv.loadMoreComplete();
            } else {
                mSearchBean = getStartParams().getSearchBean();
                Params httpParams = getHttpParams();
                // The page token is the only field that differs from the refreshData request for
                // this type.
                httpParams.setPage(pages);
                if (BaseTools.getInstance().isNotEmpty(mSearchBean.getCityCode())) {
                    httpParams.setCityId(mSearchBean.getCityCode());
                }
                if (BaseTools.getInstance().isNotEmpty(mSearchBean.getKeyWords())) {
                    httpParams.setRoomName(mSearchBean.getKeyWords());
                }

                if (mSearchBean.getStartDay() != null) {
                    String startTime = BaseTools.getInstance().getTime(mSearchBean.getStartDay());
                    String endTime = BaseTools.getInstance().getTime(mSearchBean.getEndDay());
                    httpParams.setPriceDates(startTime + "," + endTime);
                }
                Http.getInstance().getData(this, HttpUrlConstants.house_more, httpParams, ApiHouse.class, new HttpListener<ApiHouse>() {
                    @Override
                    public void data(ApiHouse data) {
                        if (data.getHasMore() == 1) {//还有分页
                            mFiltrateXrv.setLoadingMoreEnabled(true);
                            page = data.getNextPage();
                        } else {//没有分页
                            mFiltrateXrv.setLoadingMoreEnabled(false);
                        }
                        houses.addAll(data.getData());
                        mFiltrateXrv.getAdapter().notifyDataSetChanged();
                        mFiltrateXrv.loadMoreComplete();
                    }

                    @Override
                    public void error(String error) {
                        BaseTools.getInstance().showToast(error);
                        mFiltrateXrv.loadMoreComplete();
                    }
                });
            }
        } else if (getStartParams().getIntType() == 2) {
            if (BaseTools.getInstance().isEmpty(getStartParams().getTypeIds())) {
                mFiltrateXrv.loadMoreComplete();
            } else {
                Params params = new Params();
                if (!BaseTools.getInstance().isEmpty(getStartParams().getTypeIds())) {
                    params.setRoomTypeId(getStartParams().getTypeIds());
                    // Same category request as refreshData plus the page token.
                    params.setPage(pages);
                    Http.getInstance().getData(this, HttpUrlConstants.house_more, params, ApiHouse.class, new HttpListener<ApiHouse>() {
                        @Override
                        public void data(ApiHouse data) {
                            if (data.getHasMore() == 1) {//还有分页
                                mFiltrateXrv.setLoadingMoreEnabled(true);
                                page = data.getNextPage();
                            } else {//没有分页
                                mFiltrateXrv.setLoadingMoreEnabled(false);
                            }
                            houses.addAll(data.getData());
                            mFiltrateXrv.getAdapter().notifyDataSetChanged();
                            mFiltrateXrv.loadMoreComplete();
                        }

                        @Override
                        public void error(String error) {
                            BaseTools.getInstance().showToast(error);
                            mFiltrateXrv.loadMoreComplete();
                        }
                    });
                }
            }
        } else if (getStartParams().getIntType() == 3) {
            if (BaseTools.getInstance().isEmpty(getStartParams().getCityBean())) {
                mFiltrateXrv.loadMoreComplete();
            } else {
                // Re-reads the launch city and resets the address label, as refreshData does.
                mCityBean = getStartParams().getCityBean();
                if (BaseTools.getInstance().isNotEmpty(mCityBean.getName())) {
                    mFiltrateAddress.setText(mCityBean.getName());
                }

                Params params = new Params();
                if (mCityBean.getCode() > 0) {
                    params.setCityId(mCityBean.getCode() + "");
                    params.setRoomTypeId("1,2,3,4,5,6,7,8,9,10,11,12");
                    // Same city request as refreshData plus the page token.
                    params.setPage(pages);
                    Http.getInstance().getData(this, HttpUrlConstants.house_more, params, ApiHouse.class, new HttpListener<ApiHouse>() {
                        @Override
                        public void data(ApiHouse data) {
                            if (data.getHasMore() == 1) {//还有分页
                                mFiltrateXrv.setLoadingMoreEnabled(true);
                                page = data.getNextPage();
                            } else {//没有分页
                                mFiltrateXrv.setLoadingMoreEnabled(false);
                            }
                            houses.addAll(data.getData());
                            mFiltrateXrv.getAdapter().notifyDataSetChanged();
                            mFiltrateXrv.loadMoreComplete();
                        }

                        @Override
                        public void error(String error) {
                            BaseTools.getInstance().showToast(error);
                            mFiltrateXrv.loadMoreComplete();
                        }
                    });
                }
            }
        }
    }


    /**
     * Rebuilds the filter panel for a city and installs the panel's listeners. The panel data
     * comes from three requests run one after another: districts from city_apartment, then scenic
     * spots and business areas from the map place URLs. mFilterView.setData is only called when
     * all three succeed; an error at any step ends the chain without any message. The listeners
     * are installed right away, before any response arrives.
     */
    private void setFiltrateData(String cityCode, final String cityName) {

        if (locationList == null) {
            locationList = new ArrayList<>();
        } else {
            locationList.clear();
        }
        Params httpParams = getHttpParams();
        // The district request is keyed by the city code, while the two map requests use the city
        // name.
        httpParams.setCode(cityCode);
        /*获取行政区域*/
        Http.getInstance().getData(this, HttpUrlConstants.city_apartment, httpParams, ApiCityApartment.class, new HttpListener<ApiCityApartment>() {
            @Override
            public void data(ApiCityApartment apartmentData) {
                // Category titles come from string resources; onItemCategoryClick compares against
                // the same strings to tell the three groups apart.
                locationList.add(new FilterTwoEntity(getString(R.string.administration), apartmentData.getData()));
                /*获取景点*/
                Http.getInstance().getScenicData(FiltrateActivity.this, getScenicUrl(cityName), ApiCityScenic.class, new HttpListener<ApiCityScenic>() {
                    @Override
                    public void data(ApiCityScenic scenicData) {
                        locationList.add(new FilterTwoEntity(getString(R.string.scenic), scenicData.getResults()));
                        /*获取商圈*/
                        Http.getInstance().getCityBussiness(FiltrateActivity.this, getBusinessUrl(cityName), ApiCityBussiness.class, new HttpListener<ApiCityBussiness>() {
                            @Override
                            public void data(ApiCityBussiness businessData) {
                                // filterData is created once and reused for every city.
                                if (filterData == null) {
                                    filterData = new FilterData();
                                }
                                locationList.add(new FilterTwoEntity(getString(R.string.business), businessData.getResult()));
                                filterData.setCategory(locationList);
                                // Recommend entries come from DataUtils, which takes no city input
                                // here.
                                filterData.setRecommend(DataUtils.getInstance().getRecommendData());
                                mFilterView.setData(FiltrateActivity.this, filterData);
                            }

                            @Override
                            public void error(String error) {

                            }
                        });

                    }

                    @Override
                    public void error(String error) {

                    }
                });
            }

            @Override
            public void error(String error) {
            }
        });
        // Tab clicks open the panel at the tapped position.
        mFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                mFilterView.show(position);
            }
        });
        // Every field the panel owns is either set from the bean or set to null, so a confirm
        // replaces the previous panel choices instead of adding to them. City, dates, keyword,
        // sort and location fields in searchData are left as they are.
        mFilterView.setOnClickConfirmListener(new FilterView.onClickConfirmListener() {
            @Override
            public void onConfirm(FiltrateBean bean) {
                // Price only counts when the maximum is positive: min 100 and max 300 send "100"
                // and "300", while max 0 clears both, whatever the minimum is.
                if (bean.getMaxMoney() > 0) {
                    searchData.setMinMoney(bean.getMinMoney() + "");
                    searchData.setMaxMoney(bean.getMaxMoney() + "");
                } else {
                    searchData.setMinMoney(null);
                    searchData.setMaxMoney(null);
                }
                // A population of 0 or below removes the limit from the next request.
                if (bean.getMaxPopulation() > 0) {
                    searchData.setMaxPopulation(bean.getMaxPopulation() + "");
                } else {
                    searchData.setMaxPopulation(null);
                }
                // The id is shifted down by one: 3 sends "2", 2 sends "1", and 0 or 1 sends
                // nothing.
                if (bean.getConfirmMessageId() > 1) {
                    searchData.setNowReservation((bean.getConfirmMessageId() - 1) + "");
                } else {
                    searchData.setNowReservation(null);
                }

                // Joins the ids with commas and none after the last: [2, 5, 9] becomes "2,5,9",
                // and a single id [4] becomes "4". The same join is used for the three lists
                // below.
                if (bean.getConfigMessage() != null && bean.getConfigMessage().size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < bean.getConfigMessage().size(); i++) {
                        if (i == bean.getConfigMessage().size() - 1) {
                            sb.append(bean.getConfigMessage().get(i) + "");
                        } else {
                            sb.append(bean.getConfigMessage().get(i) + ",");
                        }
                    }
                    searchData.setRoomFacilitiesIds(sb.toString());
                } else {
                    searchData.setRoomFacilitiesIds(null);
                }
                if (bean.getRentStyle() != null && bean.getRentStyle().size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < bean.getRentStyle().size(); i++) {
                        if (i == bean.getRentStyle().size() - 1) {
                            sb.append(bean.getRentStyle().get(i) + "");
                        } else {
                            sb.append(bean.getRentStyle().get(i) + ",");
                        }
                    }
                    searchData.setRentalIds(sb.toString());
                } else {
                    searchData.setRentalIds(null);
                }
                if (bean.getHouseStyle() != null && bean.getHouseStyle().size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < bean.getHouseStyle().size(); i++) {
                        if (i == bean.getHouseStyle().size() - 1) {
                            sb.append(bean.getHouseStyle().get(i) + "");
                        } else {
                            sb.append(bean.getHouseStyle().get(i) + ",");
                        }
                    }
                    searchData.setChamberNumbers(sb.toString());
                } else {
                    searchData.setChamberNumbers(null);
                }
                if (bean.getHousingStyle() != null && bean.getHousingStyle().size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < bean.getHousingStyle().size(); i++) {
                        if (i == bean.getHousingStyle().size() - 1) {
                            sb.append(bean.getHousingStyle().get(i) + "");
                        } else {
                            sb.append(bean.getHousingStyle().get(i) + ",");
                        }
                    }
                    // Set here, the room types replace the launch or fixed type ids in
                    // getHttpData, which copies this field after setting those.
                    searchData.setRoomTypeId(sb.toString());
                } else {
                    searchData.setRoomTypeId(null);
                }
                getHttpData(searchData);
            }

            @Override
            public void reset() {
                searchData.setRoomTypeId(null);
                searchData.setChamberNumbers(null);
                searchData.setRentalIds(null);
                searchData.setRoomFacilitiesIds(null);
                searchData.setNowReservation(null);
                searchData.setMaxPopulation(null);
                searchData.setMinMoney(null);
                searchData.setMaxMoney(null);
            }
        });
        mFilterView.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterTwoEntity leftEntity, FilterEntity rightEntity) {
                // A district records the city name from the address label, area ordering and the
                // district, and sends no request itself. The request goes out when a locate fix
                // arrives, from a locate started now or one already pending; a failed locate sends
                // nothing.
                if (leftEntity.getType().equals(getString(R.string.administration))) {
                    String cityName = mFiltrateAddress.getText().toString().trim();
                    searchData.setCity(cityName);
                    searchData.setOrderByArea("yes");
                    searchData.setDistrict(rightEntity.getValue());
                    if (!getLocation) {
                        getLocation = true;
                        locationService.start();// 定位SDK
                    }
                } else if (leftEntity.getType().equals(getString(R.string.scenic)) || leftEntity.getType().equals(getString(R.string.business))) {
                    // Scenic and business picks start a new bean, so the city code, dates, keyword
                    // and panel filters set before are all dropped, and the list is ordered by
                    // distance from the picked place's coordinates.
                    searchData = new SearchBean();
                    searchData.setOrderByKm("yes");
                    searchData.setLongitude(rightEntity.getLocation().getLng() + "");
                    searchData.setLatitude(rightEntity.getLocation().getLat() + "");
                    getHttpData(searchData);
                }
            }
        });
        mFilterView.setOnItemFilterClickListener(new FilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(FilterEntity entity) {
                String sortString = entity.getValue();
                // Empty sort values are ignored.
                if (!BaseTools.getInstance().isEmpty(sortString)) {
                    // The first sort clears both orderings and requests at once.
                    if (sortString.equals(getString(R.string.sort_1))) {
                        searchData.setOrderBy(null);
                        searchData.setOrderByKm(null);
                        getHttpData(searchData);
                    } else if (sortString.equals(getString(R.string.sort_2))) {
                        // The price sorts set only orderBy, so a distance ordering set earlier is
                        // still sent with them.
                        searchData.setOrderBy("desc");
                        getHttpData(searchData);
                    } else if (sortString.equals(getString(R.string.sort_3))) {
                        searchData.setOrderBy("asc");
                        getHttpData(searchData);
                    } else if (sortString.equals(getString(R.string.sort_4))) {
                        // Distance sort clears city and district, so area filtering stops, and
                        // sends nothing itself; the request follows the location fix, as for a
                        // district.
                        searchData.setOrderBy(null);
                        searchData.setOrderByKm(null);
                        searchData.setOrderByKm("yes");
                        searchData.setCity(null);
                        searchData.setDistrict(null);
                        if (!getLocation) {
                            getLocation = true;
                            locationService.start();// 定位SDK
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.filtrate_icon_back, R.id.filtrate_key_word, R.id.filtrate_to_time_picker, R.id.filtrate_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filtrate_icon_back:
                finish();
                break;
            case R.id.filtrate_key_word:
                // The fragment reports the entered keyword back through OnSearchClick.
                searchFragment.show(getSupportFragmentManager(), "SearchFragment");
                break;
            case R.id.filtrate_to_time_picker:
                // startActivityForMyResult comes from BaseActivity; the range comes back to
                // onActivityResult under calendarRequestCode.
                startActivityForMyResult(CalendarActivity.class, calendarRequestCode);
                break;
            case R.id.filtrate_address:
                Intent intent = new Intent(this, CityPickerActivity.class);
                intent.putExtra("parames", mCityList);
                // 997 is the code onActivityResult matches for the picked city.
                startActivityForResult(intent, 997);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel and stays on the screen; a second back leaves.
        if (mFilterView.isShowing()) {
            mFilterView.resetAllStatus();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == calendarRequestCode && resultCode == RESULT_OK) {
            // The range sits in the "calendar" extra; its first day is shown as check-in and its
            // last day as the leave date.
            selectedDays = (SelectedDays<CalendarDay>) data.getExtras().get("calendar");
            mFiltrateCheckInTime.setText(BaseTools.getInstance().getTimeNoYear(selectedDays.getFirst().getDate(), "/"));
            mFiltrateLeaveTime.setText(BaseTools.getInstance().getTimeNoYear(selectedDays.getLast().getDate(), "/"));
            // Same comma-joined format that setData uses for a search's dates.
            searchData.setPriceDates(BaseTools.getInstance().getTime(selectedDays.getFirst().getDate()) + "," + BaseTools.getInstance().getTime(selectedDays.getLast().getDate()));
            getHttpData(searchData);
        } else if (requestCode == 997 && resultCode == RESULT_OK) {
            City pickedCityData = (City) data.getExtras().get("picked_city");
            // The panel is only rebuilt for a positive code and a non-empty name; otherwise it
            // keeps the earlier city's data.
            if (pickedCityData.getCode() > 0 && BaseTools.getInstance().isNotEmpty(pickedCityData.getName())) {
                setFiltrateData(pickedCityData.getCode() + "", pickedCityData.getName());
            }
            if (BaseTools.getInstance().isNotEmpty(pickedCityData)) {
                mFiltrateAddress.setText(pickedCityData.getName());
            }
            // The code is stored even when it is 0: "0" is non-empty, so getHttpData sends it as
            // the city id.
            searchData.setCityCode(pickedCityData.getCode() + "");
            getHttpData(searchData);
        }
    }


    /**
     * Builds a first-page request from searchBean. Only non-empty fields are sent, so setting a
     * field to null removes it from the next request. No page token is sent; page is replaced from
     * the response. The request is kept in filterParams for load-more.
     */
    private void getHttpData(SearchBean searchBean) {
        Params httpParams = getHttpParams();
        // Stored before the fields below are filled; it is the same object, so load-more still
        // gets every field set here.
        filterParams = httpParams;
        // Base room types are the launch type ids, or else the fixed list of twelve; a panel
        // choice in searchData replaces them further down.
        if (BaseTools.getInstance().isNotEmpty(getStartParams().getTypeIds())) {
            httpParams.setRoomTypeId(getStartParams().getTypeIds());
        } else {
            httpParams.setRoomTypeId("1,2,3,4,5,6,7,8,9,10,11,12");
        }
        // Each field below is copied only when isNotEmpty holds; after reset clears the price, for
        // example, minMoney and maxMoney are simply absent from the request.
        if (BaseTools.getInstance().isNotEmpty(searchBean.getCityCode())) {
            httpParams.setCityId(searchBean.getCityCode());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getKeyWords())) {
            httpParams.setRoomName(searchBean.getKeyWords());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getPriceDates())) {
            httpParams.setPriceDates(searchBean.getPriceDates());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getOrderBy())) {
            httpParams.setOrderBy(searchBean.getOrderBy());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getOrderByKm())) {
            httpParams.setOrderByKm(searchBean.getOrderByKm());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getMinMoney())) {
            httpParams.setMinMoney(searchBean.getMinMoney());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getMaxMoney())) {
            httpParams.setMaxMoney(searchBean.getMaxMoney());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getMaxPopulation())) {
            httpParams.setMaxPopulation(searchBean.getMaxPopulation());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getRoomFacilitiesIds())) {
            httpParams.setRoomFacilitiesIds(searchBean.getRoomFacilitiesIds());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getNowReservation())) {
            httpParams.setNowReservation(searchBean.getNowReservation());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getChamberNumbers())) {
            httpParams.setChamberNumbers(searchBean.getChamberNumbers());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getRentalIds())) {
            httpParams.setRentalIds(searchBean.getRentalIds());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getRoomTypeId())) {
            httpParams.setRoomTypeId(searchBean.getRoomTypeId());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getLongitude())) {
            httpParams.setLongitude(searchBean.getLongitude());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getLatitude())) {
            httpParams.setLatitude(searchBean.getLatitude());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getCity())) {
            httpParams.setCity(searchBean.getCity());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getOrderByArea())) {
            httpParams.setOrderByArea(searchBean.getOrderByArea());
        }
        if (BaseTools.getInstance().isNotEmpty(searchBean.getDistrict())) {
            httpParams.setDistrict(searchBean.getDistrict());
        }

        // Same response handling as setData's first page; a failure only shows a toast and leaves
        // the list as it was.
        Http.getInstance().post(this, HttpUrlConstants.house_more, httpParams, ApiHouse.class, new HttpAllListener<ApiHouse>() {
            @Override
            public void data(ApiHouse data) {
                if (data.getHasMore() == 1) {//还有分页
                    mFiltrateXrv.setLoadingMoreEnabled(true);
                    page = data.getNextPage();
                } else {//没有分页
                    mFiltrateXrv.setLoadingMoreEnabled(false);
                }
                houses = data.getData();
                RecyclerViewUtils.getInstance().setFiltrateData(FiltrateActivity.this, mFiltrateXrv, data.getData());
            }

            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast(error);
            }
        });
    }

    /**
     * Each resume closes the filter panel, registers again the listener that onStop removed and
     * starts again a locate still waiting for its fix (the one onCreate started, or one onStop cut
     * off).
     */
    @Override
    public void onResume() {
        super.onResume();
        // The panel is closed on every return, such as coming back from the calendar or the city
        // picker.
        if (mFilterView != null) {
            mFilterView.hide();
        }
        locationService = ((LimeApplication) getApplication()).locationService;
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // Only a locate still waiting is restarted; once a fix is handled getLocation is false and
        // the service stays off.
        if (getLocation) {
            locationService.start();// 定位SDK
        }
    }

    /**
     * Locating stops while the activity is hidden. onResume registers the listener again and
     * restarts a locate still pending.
     */
    @Override
    public void onStop() {
        locationService.unregisterListener(mListener);
        //注销掉监听
        locationService.stop();
        //停止定位服务
        super.onStop();
    }

    @Override
    public void OnSearchClick(String keyword) {
        // An empty keyword is ignored and leaves the label and searchData unchanged.
        if (BaseTools.getInstance().isNotEmpty(keyword)) {
            // The keyword stays in searchData for every later request until another one replaces
            // it or a scenic or business pick drops it.
            searchData.setKeyWords(keyword);
            mFiltrateKeyWord.setText(keyword);
            getHttpData(searchData);
        }
    }

    /***
     * 接收定位结果消息
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stopping the service here makes each locate one-shot; onResume only starts it again
            // while getLocation is true.
            locationService.stop();
            // Callbacks that arrive when no locate is pending are ignored.
            if (getLocation) {
                // A missing result or a server error shows a toast and sends no request.
                if (bdLocation == null || bdLocation.getLocType() == BDLocation.TypeServerError) {
                    BaseTools.getInstance().showToast(getString(R.string.location_error));
                } else {
                    // A fix without an address string sends nothing either, but still counts as
                    // handled below.
                    if (bdLocation.getAddrStr() != null) {
                        Message msg = Message.obtain();
                        // 99 is the code mHandler checks for.
                        msg.what = 99;
                        msg.obj = bdLocation;
                        mHandler.sendMessage(msg);
                    }
                }
                // Cleared for every outcome, so the next district pick or distance sort starts a
                // fresh locate.
                getLocation = false;
            }
        }
    };
    /**
     * 接收异步返回的定位结果
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 99) {
                // The isNotEmpty check skips a message without a location object.
                if (BaseTools.getInstance().isNotEmpty(msg.obj)) {
                    BDLocation bdLocation = (BDLocation) msg.obj;
                    // Coordinates are stored as text and go out with whatever ordering the choice
                    // that started the locate set: area and district for a district pick, distance
                    // for the distance sort, neither for the locate started in onCreate.
                    searchData.setLongitude(bdLocation.getLongitude() + "");
                    searchData.setLatitude(bdLocation.getLatitude() + "");
                    getHttpData(searchData);
                }
            }
        }
    };
}
