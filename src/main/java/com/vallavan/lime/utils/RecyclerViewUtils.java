/*
 * Binds item lists to RecyclerView and XRecyclerView widgets, with one method per screen. Each
 * method that reaches its setup builds a new LinearLayoutManager and attaches a new adapter made
 * from the context, a row layout resource and the caller's list. The four home-page lists use
 * horizontal orientation and the rest use vertical. The adapter is neither returned nor stored, so
 * to show different data the caller runs the same method again, which replaces the layout manager
 * and adapter. The XRecyclerView methods switch off pull-to-refresh and load-more, and several
 * also hide the widget when there is no data, each with its own rule for null and empty lists.
 */
package com.vallavan.lime.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.R;
import com.vallavan.lime.adapter.BedAdapter;
import com.vallavan.lime.adapter.ChoiceCommonGuestAdapter;
import com.vallavan.lime.adapter.CommentAdapter;
import com.vallavan.lime.adapter.CommonGuestAdapter;
import com.vallavan.lime.adapter.CountryStudyAdapter;
import com.vallavan.lime.adapter.FiltrateAdapter;
import com.vallavan.lime.adapter.FindAdapter;
import com.vallavan.lime.adapter.HomeApartmentAdapter;
import com.vallavan.lime.adapter.HomeHotelAdapter;
import com.vallavan.lime.adapter.HomeLimeAdapter;
import com.vallavan.lime.adapter.HotCityAdapter;
import com.vallavan.lime.adapter.InlligentlocksAdapter;
import com.vallavan.lime.adapter.MineAttentionAdapter;
import com.vallavan.lime.adapter.MineEnshrineAdapter;
import com.vallavan.lime.adapter.MineEnshrineArticalAdapter;
import com.vallavan.lime.adapter.MineOrderAdapter;
import com.vallavan.lime.adapter.SelectCommonUserAdapter;
import com.vallavan.timolib.base.adapter.MultiItemTypeAdapter;
import com.vallavan.timolib.bean.ArticalBean;
import com.vallavan.timolib.bean.HouseBean;
import com.vallavan.timolib.manager.AppManager;

import java.util.List;

public class RecyclerViewUtils {

    private static RecyclerViewUtils instance;

    private RecyclerViewUtils() {
    }

    /**
     * Lazily creates the one shared instance; the private constructor forces every caller through
     * this method.
     */
    public static RecyclerViewUtils getInstance() {
        if (instance == null) {
            instance = new RecyclerViewUtils();
        }
        return instance;
    }

    //设置热区城市列表
    public void setHotCity(Context context, RecyclerView mRecyclerView, List allDatas) {
        // Horizontal orientation lays the city items side by side in a single scrolling row; the
        // next three home-page methods repeat this setup with their own adapter and row layout.
        LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
        linearlayoutmgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearlayoutmgr);
        HotCityAdapter hotCityAdapter = new HotCityAdapter(context, R.layout.home_hot_city_item, allDatas);
        mRecyclerView.setAdapter(hotCityAdapter);
    }

    //设置热区推荐列表
    public void setHomeLime(Context context, RecyclerView mRecyclerView, List allDatas) {
        LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
        linearlayoutmgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearlayoutmgr);
        HomeLimeAdapter limeAdapter = new HomeLimeAdapter(context, R.layout.home_lime_item, allDatas);
        // 设置适配器
        mRecyclerView.setAdapter(limeAdapter);
    }

    //设置酒店推荐列表
    public void setHomeHotel(Context context, RecyclerView mRecyclerView, List allDatas) {
        LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
        linearlayoutmgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearlayoutmgr);
        HomeHotelAdapter hotelAdapter = new HomeHotelAdapter(context, R.layout.home_hotel_item, allDatas);
        // 设置适配器
        mRecyclerView.setAdapter(hotelAdapter);
    }

    //设置家庭公寓推荐列表
    public void setHomeApartment(Context context, RecyclerView mRecyclerView, List allDatas) {
        LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
        linearlayoutmgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearlayoutmgr);
        HomeApartmentAdapter apartmentAdapter = new HomeApartmentAdapter(context, R.layout.home_apartment_item, allDatas);
        // 设置适配器
        mRecyclerView.setAdapter(apartmentAdapter);
    }

    //设置评论列表
    public void setComment(Context context, XRecyclerView mRecyclerView, List allDatas) {
        // Vertical list with pull-to-refresh and load-more both turned off, so the XRecyclerView
        // shows only the rows in allDatas and never asks for more; the next two methods use the
        // same setup with other adapters and rows.
        LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
        linearlayoutmgr.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearlayoutmgr);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        CommentAdapter commentAdapter = new CommentAdapter(context, R.layout.item_comment, allDatas);
        mRecyclerView.setAdapter(commentAdapter);
    }

    //设置发现列表
    public void setFindData(Context context, XRecyclerView mRecyclerView, List allDatas) {
        LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
        linearlayoutmgr.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearlayoutmgr);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        FindAdapter adapter = new FindAdapter(context, R.layout.item_find, allDatas);
        mRecyclerView.setAdapter(adapter);
    }

    //设置国内列表
    public void setInCountryData(Context context, XRecyclerView mRecyclerView, List allDatas) {
        LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
        linearlayoutmgr.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearlayoutmgr);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        CountryStudyAdapter adapter = new CountryStudyAdapter(context, R.layout.item_recommend, allDatas);
        mRecyclerView.setAdapter(adapter);
    }

    //设置常用入住人列表
    public void setCommonGuestData(Context context, XRecyclerView mRecyclerView, List allDatas) {
        // A null or empty list hides the view, but setup still continues and the adapter is
        // attached. A list with guests shows it again (after the first guest is added).
        mRecyclerView.setVisibility(View.VISIBLE);
        // This check runs after the unconditional VISIBLE above, so a widget hidden by an earlier
        // empty call shows again on a call with data, and only a null or zero-size list leaves it
        // GONE for this call.
        if (allDatas == null || allDatas.size() <= 0) {
            mRecyclerView.setVisibility(View.GONE);

        }
        LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
        linearlayoutmgr.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearlayoutmgr);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        CommonGuestAdapter adapter = new CommonGuestAdapter(context, R.layout.item_comment_guest, allDatas);
        mRecyclerView.setAdapter(adapter);
    }

    //设置智能锁列表
    public void setIntelligentunLockData(Context context, XRecyclerView mRecyclerView, List allDatas, View emptyView) {
        // The list and emptyView are shown in turn, so exactly one of them is visible after this call.
        if (allDatas == null || allDatas.size() <= 0) {
            mRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        // Layout and adapter setup runs in both branches, so an empty list still replaces the
        // previous adapter; emptyView is dereferenced in both branches and must not be null.
        LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
        linearlayoutmgr.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearlayoutmgr);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        InlligentlocksAdapter adapter = new InlligentlocksAdapter(context, R.layout.item_inlligentlocks, allDatas);
        mRecyclerView.setAdapter(adapter);
    }

    //选择常用入住人列表
    public void setChoiceCommonGuestData(Context context, XRecyclerView mRecyclerView, List allDatas) {
        // Only null hides the widget: an empty list leaves visibility as it was, and nothing here
        // sets VISIBLE, so a widget hidden by an earlier null call stays hidden after a later call
        // with data.
        if (allDatas == null) {
            mRecyclerView.setVisibility(View.GONE);
        }
        LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
        linearlayoutmgr.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearlayoutmgr);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        ChoiceCommonGuestAdapter adapter = new ChoiceCommonGuestAdapter(context, R.layout.item_choice_comment_guest, allDatas);
        mRecyclerView.setAdapter(adapter);
    }

    //选择常用入住人列表
    public void setSelectCommonUserData(Context context, XRecyclerView mRecyclerView, List allDatas) {
        // Same visibility rule as setChoiceCommonGuestData: only null hides, and nothing here
        // makes the widget visible again.
        if (allDatas == null) {
            mRecyclerView.setVisibility(View.GONE);
        }
        LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
        linearlayoutmgr.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearlayoutmgr);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        // Declared final so the anonymous click listener below can call setSelection on this same
        // adapter.
        final SelectCommonUserAdapter adapter =
                new SelectCommonUserAdapter(context, R.layout.item_choice_comment_guest, allDatas);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // On each tap the adapter records the tapped position first, then the same
                // position is passed to AppManager with the "selectadd" tag.
                adapter.setSelection(position);
                AppManager.getInstance().update(position, "selectadd");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false reports the long click as not handled by this listener.
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    //设置我的关注
    public void setMineAttentionData(Context context, XRecyclerView mRecyclerView, List allDatas) {
        // Unlike the methods above, setup runs only when the list has at least one item; the three
        // methods after this one follow the same rule.
        if (allDatas != null && allDatas.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
            linearlayoutmgr.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearlayoutmgr);
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.setPullRefreshEnabled(false);
            MineAttentionAdapter adapter = new MineAttentionAdapter(context, R.layout.item_mine_attention, allDatas);
            mRecyclerView.setAdapter(adapter);
        } else {
            // Only visibility changes here, so any layout manager and adapter from an earlier call
            // with items stay attached until a later call with items replaces them.
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    //设置我的收藏
    public void setMineEnshrineData(Context context, XRecyclerView mRecyclerView, List<HouseBean> allDatas) {
        // Typed as List<HouseBean> rather than a raw List, so the compiler checks the element type
        // that reaches MineEnshrineAdapter.
        if (allDatas != null && allDatas.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
            linearlayoutmgr.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearlayoutmgr);
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.setPullRefreshEnabled(false);
            final MineEnshrineAdapter adapter =
                    new MineEnshrineAdapter(context, R.layout.item_mine_enshrine, allDatas);
            mRecyclerView.setAdapter(adapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    //设置我的文章收藏
    public void setMineEnshrineArticalData(Context context, XRecyclerView mRecyclerView, List<ArticalBean> allDatas) {
        if (allDatas != null && allDatas.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
            linearlayoutmgr.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearlayoutmgr);
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.setPullRefreshEnabled(false);
            MineEnshrineArticalAdapter adapter =
                    new MineEnshrineArticalAdapter(context, R.layout.item_mine_enshrine_artical, allDatas);
            mRecyclerView.setAdapter(adapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    //设置我的订单
    public void setMineOrderData(Context context, XRecyclerView mRecyclerView, List allDatas) {
        if (allDatas != null && allDatas.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
            linearlayoutmgr.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearlayoutmgr);
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.setPullRefreshEnabled(false);
            MineOrderAdapter adapter = new MineOrderAdapter(context, R.layout.item_mine_order, allDatas);
            mRecyclerView.setAdapter(adapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    //设置过滤
    public void setFiltrateData(Context context, RecyclerView mRecyclerView, List allDatas) {
        // A plain RecyclerView has no refresh or load-more switches, so only the vertical layout
        // and the adapter are set, with no visibility handling; setBed below is built the same
        // way.
        LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
        linearlayoutmgr.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearlayoutmgr);
        FiltrateAdapter filtrateAdapter = new FiltrateAdapter(context, R.layout.item_filtrate_xrv, allDatas);
        mRecyclerView.setAdapter(filtrateAdapter);
    }

    //设置床铺
    public void setBed(Context context, RecyclerView mRecyclerView, List allDatas) {
        LinearLayoutManager linearlayoutmgr = new LinearLayoutManager(context);
        linearlayoutmgr.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearlayoutmgr);
        BedAdapter bedAdapter = new BedAdapter(context, R.layout.item_bed, allDatas);
        mRecyclerView.setAdapter(bedAdapter);
    }
}
