/*
 * String key names for a title and for left and right button images and names, held as public
 * static final fields needing no instance.
 */
package com.vallavan.timolib.common;

public class BaseKeyConstants {
    public static final String KEY_TITLE = "title";
    public static final String KEY_LEFTBTNIMAGE = "leftBtnImage";
    public static final String KEY_LEFTBTNNAME = "leftBtnName";
    public static final String KEY_RIGHTBTNIMAGE = "rightBtnImage";
    public static final String KEY_RIGHTBTNNAME = "rightBtnName";
}
