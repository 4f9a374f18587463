/*
 * Turns a string into an upper-case index label taken from its first character, with fixed labels
 * for empty or non-letter input.
 */
package com.vallavan.lime.citypicker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {


    /**
     * 获取拼音的首字母(大写)，非字母时返回"定位"或"热门"
     */
    public static String getFirstLetter(String str) {
        if (TextUtils.isEmpty(str)) return "定位";
        String c = str.substring(0, 1);
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        if (p.matcher(c).matches())
            return c.toUpperCase();
        else {
            // A leading "0" maps to "定位" and "1" to "热门"; any other non-letter start, such as
            // "2x", falls back to "定位".
            if ("0".equals(c)){
                return "定位";
            }else if("1".equals(c)){
                return "热门";
            }
            return "定位";
        }
    }
}
