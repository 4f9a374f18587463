/*
 * Shared library constants read by name: a logging switch and tag, colour ints, String keys used
 * when passing data, and int request codes. Being interface fields they are all public, static and
 * final.
 */
package com.vallavan.timolib.common;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public interface BaseConstancts {
    /**
     * app 默认为true ，调试日志会打印
     */
    boolean ISLOG = true;
    String TAG = "timolog";

    /**
     * Color.parseColor runs once when the interface is initialized; a six-digit "#RRGGBB" string
     * gives an opaque ARGB int with alpha 0xFF.
     */
    @ColorInt
    int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");

    @ColorInt
    int ERROR_COLOR = Color.parseColor("#D8524E");

    @ColorInt
    int INFO_COLOR = Color.parseColor("#3278B5");

    @ColorInt
    int SUCCESS_COLOR = Color.parseColor("#5BB75B");

    @ColorInt
    int WARNING_COLOR = Color.parseColor("#FB9B4D");

    @ColorInt
    int NORMAL_COLOR = Color.parseColor("#444344");

    @ColorInt
    int COLOR_333333 = Color.parseColor("#333333");

    @ColorInt
    int COLOR_Green = Color.parseColor("#05BCA5");


    String IMAGES = "images";
    String PARAMES = "parames";
    String PARAMESDATA = "paramesdata";
    String SMS = "sms";
    String FIRST_USE = "first_use";
    String USER_REFRESH = "user_refresh";
    String LOGIN_UPDATE = "login_update";
    String IMAGE_UPDATE = "image_update";
    String VIDEO_UPDATE = "video_update";

    String SHARE_NAME = "share_name";
    String PASS = "pass";
    /**
     * These three int codes must stay distinct from one another so a result handler can tell them
     * apart; 997, 998 and 999 are taken here.
     */
    int SELECT_CALENDAR = 999;
    int imgResultCode = 997; //图片选择回调
    int PHOTO_KNIFE = 998; //图片裁剪

    String SELECT_CALENDAR_RESULT = "select_calendar_result";
    String IMAGE_KNIFE = "image_knife";
    String result_data = "result_data";
    String minute = "minute";
}
