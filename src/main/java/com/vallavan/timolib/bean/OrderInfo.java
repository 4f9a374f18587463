/*
 * Stores the details of one order: location, price and rule ids, money amounts, guest limits and
 * names, plus a list of per-date prices. It is plain storage, and no amount is totaled or checked
 * here.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

import java.util.List;

public class OrderInfo extends BaseBean {

    /**
     * Both coordinates are strings, so any numeric use must parse them first.
     */
    private String longitude;  //经度
    private String latitude;  //纬度
    private String orderInfoId;
    private String roomPriceId;
    private int unsubscribeRule;
    private String hiddenTips;
    /**
     * All money fields are ints, so they hold whole units only and start at 0; no method adds the
     * deposit, cleaning and excess charges together.
     */
    private int deposit;
    private int cleaningMoney;
    private int excessMoney;
    /**
     * sumExcessMoney is stored separately and is not computed from excessMoney here.
     */
    private int sumExcessMoney;
    private int maxPopulation;
    /**
     * inPeopleNames is one string while inPeopleName below is a list; they are separate fields,
     * and setting one leaves the other as it was.
     */
    private String inPeopleNames;
    /**
     * Reached through getDatePriceList and setDatePriceList, whose names differ from the field's.
     */
    private List<OrderPriceBean> orderInfoRoomPriceList;
    private List<String>inPeopleName;

    public String getHiddenTips() {
        return hiddenTips;
    }

    public void setHiddenTips(String hiddenTips) {
        this.hiddenTips = hiddenTips;
    }

    public String getOrderInfoId() {
        return orderInfoId;
    }

    public void setOrderInfoId(String orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public String getRoomPriceId() {
        return roomPriceId;
    }

    public void setRoomPriceId(String roomPriceId) {
        this.roomPriceId = roomPriceId;
    }

    public int getUnsubscribeRule() {
        return unsubscribeRule;
    }

    public void setUnsubscribeRule(int unsubscribeRule) {
        this.unsubscribeRule = unsubscribeRule;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getCleaningMoney() {
        return cleaningMoney;
    }

    public void setCleaningMoney(int cleaningMoney) {
        this.cleaningMoney = cleaningMoney;
    }

    public int getExcessMoney() {
        return excessMoney;
    }

    public void setExcessMoney(int excessMoney) {
        this.excessMoney = excessMoney;
    }

    public int getSumExcessMoney() {
        return sumExcessMoney;
    }

    public void setSumExcessMoney(int sumExcessMoney) {
        this.sumExcessMoney = sumExcessMoney;
    }

    public int getMaxPopulation() {
        return maxPopulation;
    }

    public void setMaxPopulation(int maxPopulation) {
        this.maxPopulation = maxPopulation;
    }

    public String getInPeopleNames() {
        return inPeopleNames;
    }

    public void setInPeopleNames(String inPeopleNames) {
        this.inPeopleNames = inPeopleNames;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns the stored list itself, or null if none was set, so callers should check before
     * iterating.
     */
    public List<OrderPriceBean> getDatePriceList() {
        return orderInfoRoomPriceList;
    }

    public void setDatePriceList(List<OrderPriceBean> datePriceList) {
        this.orderInfoRoomPriceList = datePriceList;
    }

    public List<String> getInPeopleName() {
        return inPeopleName;
    }

    public void setInPeopleName(List<String> inPeopleName) {
        this.inPeopleName = inPeopleName;
    }


}
