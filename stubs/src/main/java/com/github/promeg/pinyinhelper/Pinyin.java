package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.HashMap;
import java.util.Map;

/**
 * Small replacement for the TinyPinyin library, written for this app's callers (the hot-city
 * cards): hands each Chinese character on to pinyin4j and joins the upper-case readings.
 */
public class Pinyin {

    /** City names whose first dictionary reading is not the one used in the name. */
    private static final Map<String, String> CITIES = new HashMap<>();

    static {
        CITIES.put("重庆", "CHONG QING");
        CITIES.put("长沙", "CHANG SHA");
        CITIES.put("长春", "CHANG CHUN");
        CITIES.put("长治", "CHANG ZHI");
        CITIES.put("厦门", "XIA MEN");
        CITIES.put("蚌埠", "BENG BU");
        CITIES.put("六安", "LU AN");
    }

    public static String toPinyin(String str, String separator) {
        String known = CITIES.get(str);
        if (known != null) {
            return known.replace(" ", separator);
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception ignored) {
            }
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}
