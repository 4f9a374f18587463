package com.vallavan.timolib.view.calendar;

/**
 * String padding for calendar dates.
 */
public class CalendarStringUtils {

    /**
     * Pads str on the left with padStr up to size characters, e.g. ("7", 2, "0") gives "07".
     */
    public static String leftPad(String str, int size, String padStr) {
        if (str == null || padStr == null || padStr.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        while (sb.length() + str.length() < size) {
            sb.append(padStr);
        }
        return sb.substring(0, Math.max(0, size - str.length())) + str;
    }
}
