/*
 * Checks whole strings against fixed patterns for a phone number, password, real name, ID card
 * number and user name; matches() must cover the entire text, so a valid number with a trailing
 * space fails.
 */
package com.vallavan.timolib.utils.math;

import java.util.regex.Pattern;

/**
 * Checks of what the user types. A null text fails every check.
 */
public class RegexUtil {

    /* 中国大陆手机号 */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    /* 6-16位，不含空白 */
    private static final Pattern PASSWORD = Pattern.compile("\\S{6,16}");
    /* 中文姓名（可含·）或英文姓名 */
    private static final Pattern REAL_NAME = Pattern.compile("[\\u4e00-\\u9fa5·]{2,20}|[A-Za-z][A-Za-z .]{1,39}");
    /* 15位或18位身份证号，末位可为X */
    private static final Pattern ID_CARD = Pattern.compile("\\d{15}|\\d{17}[\\dXx]");
    /* 字母、数字、下划线或中文，2-20位 */
    private static final Pattern USER_NAME = Pattern.compile("[A-Za-z0-9_\\u4e00-\\u9fa5]{2,20}");

    private static RegexUtil instance;

    public static synchronized RegexUtil getInstance() {
        if (instance == null) {
            instance = new RegexUtil();
        }
        return instance;
    }

    /**
     * The null check comes first, so a null text returns false and never reaches the matcher.
     */
    private boolean matches(Pattern pattern, String s) {
        return s != null && pattern.matcher(s).matches();
    }

    public boolean isMobile(String s) {
        return matches(MOBILE, s);
    }

    public boolean isPassWord(String s) {
        return matches(PASSWORD, s);
    }

    public boolean isRealName(String s) {
        return matches(REAL_NAME, s);
    }

    /**
     * Exactly fifteen digits pass, as do seventeen digits followed by a digit, x or X; sixteen
     * digits fit neither alternative.
     */
    public boolean isIdCardNo(String s) {
        return matches(ID_CARD, s);
    }

    public boolean isUserName(String s) {
        return matches(USER_NAME, s);
    }
}
