package com.baidu.mapapi.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the Baidu helper that offers the Baidu Map app download: there is none here, so it
 * only says so in a toast.
 */
public class OpenClientUtil {
    public static void getLatestBaiduMapApp(Context context) {
        Toast.makeText(context, "百度地图不可用", Toast.LENGTH_SHORT).show();
    }
}
