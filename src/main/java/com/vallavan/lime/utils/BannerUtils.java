package com.vallavan.lime.utils;

import android.content.Context;

import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.api.ApiHomeBanner;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.view.banner.Banner;
import com.vallavan.timolib.view.banner.internal.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the picture banners of the home page and the house page.
 */
public class BannerUtils {

    private static BannerUtils instance;

    private BannerUtils() {
    }

    public static BannerUtils getInstance() {
        if (instance == null) {
            instance = new BannerUtils();
        }
        return instance;
    }

    /**
     * 首页banner: the pictures of the homeBanner list; a failed request leaves the banner empty.
     */
    public void setHomeBanner(Context context, final Banner banner) {
        Http.getInstance().getData(context, HttpUrlConstants.homeBanner, ApiHomeBanner.class, new HttpListener<ApiHomeBanner>() {
            @Override
            public void data(ApiHomeBanner data) {
                List<String> urls = new ArrayList<>();
                if (data.getData() != null) {
                    for (ItemData item : data.getData()) {
                        urls.add(item.getImgUrl());
                    }
                }
                banner.setImages(urls);
            }

            @Override
            public void error(String error) {
            }
        });
    }

    /**
     * 房源图片: a tap on a picture counts as a tap on the banner, which opens the gallery on the house
     * page.
     */
    public void setHouseProfiltBanner(Context context, final Banner banner, List<String> urls) {
        banner.setImages(urls);
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                banner.performClick();
            }
        });
    }
}
