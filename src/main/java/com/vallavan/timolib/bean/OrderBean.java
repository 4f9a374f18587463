/*
 * One order of the list with getters only: status, appeal flag, room, amount, nights and stay
 * dates.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

/**
 * A row of the order list; orderStatus runs from 1 to 11.
 */
public class OrderBean extends BaseBean {

    private String orderId;
    /**
     * orderStatus and isAppeal are plain ints. An unset orderStatus reads as 0, which falls
     * outside the 1 to 11 range.
     */
    private int orderStatus;
    private int isAppeal;
    private String roomId;
    private String roomName;
    /**
     * payMoney is an int here, while OrderDetailBean holds the same field as a String.
     */
    private int payMoney;
    private int roomNumber;
    private int totalDays;
    private String inTime;
    private String leaveTime;

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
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

    public int getPayMoney() {
        return payMoney;
    }

    public int getRoomNumber() {
        return roomNumber;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public String getInTime() {
        return inTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }
}
