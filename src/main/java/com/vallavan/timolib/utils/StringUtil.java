package com.vallavan.timolib.utils;

/**
 * Cutting a string at a separator, e.g. "2024-03-07" or the QR text "lykj<roomId>". A null string
 * gives null.
 */
public class StringUtil {

    /**
     * The part before the first separator; the whole string when the separator is absent.
     */
    public static String substringBefore(String str, String separator) {
        if (str == null) {
            return null;
        }
        int pos = str.indexOf(separator);
        return pos < 0 ? str : str.substring(0, pos);
    }

    /**
     * The part after the first separator; "" when the separator is absent.
     */
    public static String substringAfter(String str, String separator) {
        if (str == null) {
            return null;
        }
        int pos = str.indexOf(separator);
        return pos < 0 ? "" : str.substring(pos + separator.length());
    }

    /**
     * The part after the last separator; "" when the separator is absent.
     */
    public static String substringAfterLast(String str, String separator) {
        if (str == null) {
            return null;
        }
        int pos = str.lastIndexOf(separator);
        return pos < 0 ? "" : str.substring(pos + separator.length());
    }
}
