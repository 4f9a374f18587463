package com.baidu.mapapi.navi;

import android.content.Context;

/**
 * Stand-in for Baidu navigation: the Baidu Map app is never present here, so opening navigation
 * always reports it absent.
 */
public class BaiduMapNavigation {
    public static void openBaiduMapNavi(NaviParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        throw new BaiduMapAppNotSupportNaviException("Baidu Map app not installed");
    }
}
