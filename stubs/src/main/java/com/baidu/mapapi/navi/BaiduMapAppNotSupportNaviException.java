package com.baidu.mapapi.navi;

/**
 * Stand-in for the Baidu navigation error raised when the Baidu Map app is missing or too old.
 */
public class BaiduMapAppNotSupportNaviException extends Exception {
    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
