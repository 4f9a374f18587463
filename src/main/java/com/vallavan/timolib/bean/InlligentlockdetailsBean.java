/*
 * The fields of one sent key have getters only and no setters, so the app reads them as the reply
 * gives them.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

/**
 * Details of a smart-lock key; isAuth and isValidate are "true"/"false".
 */
public class InlligentlockdetailsBean extends BaseBean {

    private String keySendId;
    private String roomName;
    private String roomAddress;
    private String roomImg;
    private String lockType;
    /**
     * The validity start and end arrive as strings and are not parsed here, so their format is
     * whatever the reply holds.
     */
    private String startTime;
    private String endTime;
    private String isAuth;
    private String isValidate;
    /**
     * MAC of the BLE lock.
     */
    private String deviceId;
    /**
     * The key password as sent; like the other fields, it stays null unless the reply carries it.
     */
    private String keyPassword;

    public String getKeySendId() {
        return keySendId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public String getLockType() {
        return lockType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public String getIsValidate() {
        return isValidate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getKeyPassword() {
        return keyPassword;
    }
}
