/*
 * A detailed order read through getters only. Unlike OrderBean, totalDays and payMoney arrive here
 * as strings, so a caller that needs numbers must parse them. The nested KeySend implements
 * Serializable itself, so it can be written along with this Serializable bean.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

import java.io.Serializable;

/**
 * An order as the order screens show it. orderInfo holds the rules, coordinates and nightly
 * prices; keySend stays null until a key for the lock exists.
 */
public class OrderDetailBean extends BaseBean {

    private String orderId;
    private int orderStatus;
    private String orderStatusMessage;
    private int isAppeal;
    private String roomId;
    private String roomName;
    private String roomInformation;
    /**
     * totalDays is a String, not the int that OrderBean uses, so it must be parsed before any
     * arithmetic.
     */
    private String totalDays;
    private String payMoney;
    /**
     * Shown as the amount paid offline.
     */
    private String refurnMoney;
    private String inTime;
    private String leaveTime;
    /**
     * createTime is a String here, not the long epoch milliseconds of CommentBean.
     */
    private String createTime;
    private String orderNumber;
    private String contactsName;
    private String contactPhone;
    private String landlordPhone;
    /**
     * A caller must null-check this before asking for the lock id or the password.
     */
    private KeySend keySend;
    private OrderInfo orderInfo;

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusMessage() {
        return orderStatusMessage;
    }

    public int getIsAppeal() {
        return isAppeal;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomInformation() {
        return roomInformation;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getRefurnMoney() {
        return refurnMoney;
    }

    public String getInTime() {
        return inTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getLandlordPhone() {
        return landlordPhone;
    }

    /**
     * May return null; see the keySend field.
     */
    public KeySend getKeySend() {
        return keySend;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * The lock key of the order: the lock id and the key password.
     */
    public static class KeySend implements Serializable {

        /**
         * Both values are kept as sent; this class has no setters, so it never builds or changes
         * them.
         */
        private String keyPassword;
        private String lockId;

        public String getKeyPassword() {
            return keyPassword;
        }

        public String getLockId() {
            return lockId;
        }
    }
}
