/*
 * Holds one reservation rule record as plain mutable fields, each read and written through a
 * matching getter and setter with no validation, conversion or cross-field logic. Numeric fields
 * are ints that read 0 until set, and text fields are Strings that read null until set, so a
 * caller cannot tell an unset int from a real zero. The class extends BaseBean and adds nothing
 * beyond this storage.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

public class ReserveRuleBean extends BaseBean {

    /**
     * Status ints and their amounts (deposit/depositStatus, cleaningStatus/cleaningMoney,
     * excessStatus/excessMoney) are separate fields; setting one never changes its partner.
     */
    private int deposit;
    private int depositStatus;
    private int cleaningStatus;
    private int cleaningMoney;
    private int excessStatus;
    private int excessMoney;
    /**
     * Kept as an int, while weekendPrice below is a String, so any arithmetic mixing the two needs
     * the caller to parse weekendPrice first.
     */
    private int normalPrice;
    private String weekendSetting;
    /**
     * Stored exactly as given; an empty or non-numeric value is not rejected here.
     */
    private String weekendPrice;
    private int unsubscribeRule;
    /**
     * Nothing keeps lestDayNumber at or below maxDayNumber; both are stored as passed, so a caller
     * using them as a range must check the order itself.
     */
    private int lestDayNumber;
    private int maxDayNumber;
    private int nowReservation;
    private int sex;
    private int friends;
    /**
     * A single String despite the plural name; any splitting into separate ids is left to the code
     * that reads it.
     */
    private String noBehaviorIds;
    private String hiddenTips;
    private String tenantNote;
    private int maxPopulation;
    private String noBehaviorName;
    /**
     * A String, unlike the int money fields, so an id with leading zeros or letters is kept
     * unchanged.
     */
    private String priceRuleId;
    private int reservationDays;

    /**
     * Accessors are grouped in a different order from the fields (reservationDays sits among the
     * day counts); each pair only reads or replaces its own field.
     */
    public String getPriceRuleId() {
        return priceRuleId;
    }

    public void setPriceRuleId(String priceRuleId) {
        this.priceRuleId = priceRuleId;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
    }

    public int getCleaningStatus() {
        return cleaningStatus;
    }

    public void setCleaningStatus(int cleaningStatus) {
        this.cleaningStatus = cleaningStatus;
    }

    public int getCleaningMoney() {
        return cleaningMoney;
    }

    public void setCleaningMoney(int cleaningMoney) {
        this.cleaningMoney = cleaningMoney;
    }

    public int getExcessStatus() {
        return excessStatus;
    }

    public void setExcessStatus(int excessStatus) {
        this.excessStatus = excessStatus;
    }

    public int getExcessMoney() {
        return excessMoney;
    }

    public void setExcessMoney(int excessMoney) {
        this.excessMoney = excessMoney;
    }

    public int getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(int normalPrice) {
        this.normalPrice = normalPrice;
    }

    public String getWeekendSetting() {
        return weekendSetting;
    }

    public void setWeekendSetting(String weekendSetting) {
        this.weekendSetting = weekendSetting;
    }

    public String getWeekendPrice() {
        return weekendPrice;
    }

    public void setWeekendPrice(String weekendPrice) {
        this.weekendPrice = weekendPrice;
    }

    public int getUnsubscribeRule() {
        return unsubscribeRule;
    }

    public void setUnsubscribeRule(int unsubscribeRule) {
        this.unsubscribeRule = unsubscribeRule;
    }

    public int getLestDayNumber() {
        return lestDayNumber;
    }

    public void setLestDayNumber(int lestDayNumber) {
        this.lestDayNumber = lestDayNumber;
    }

    public int getMaxDayNumber() {
        return maxDayNumber;
    }

    public void setMaxDayNumber(int maxDayNumber) {
        this.maxDayNumber = maxDayNumber;
    }

    public int getReservationDays() {
        return reservationDays;
    }

    /**
     * Accepts any int, including zero or negative, with no check against lestDayNumber or
     * maxDayNumber.
     */
    public void setReservationDays(int reservationDays) {
        this.reservationDays = reservationDays;
    }

    public int getNowReservation() {
        return nowReservation;
    }

    public void setNowReservation(int nowReservation) {
        this.nowReservation = nowReservation;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public String getNoBehaviorIds() {
        return noBehaviorIds;
    }

    public void setNoBehaviorIds(String noBehaviorIds) {
        this.noBehaviorIds = noBehaviorIds;
    }

    public String getHiddenTips() {
        return hiddenTips;
    }

    public void setHiddenTips(String hiddenTips) {
        this.hiddenTips = hiddenTips;
    }

    public String getTenantNote() {
        return tenantNote;
    }

    public void setTenantNote(String tenantNote) {
        this.tenantNote = tenantNote;
    }

    public int getMaxPopulation() {
        return maxPopulation;
    }

    public void setMaxPopulation(int maxPopulation) {
        this.maxPopulation = maxPopulation;
    }

    public String getNoBehaviorName() {
        return noBehaviorName;
    }

    public void setNoBehaviorName(String noBehaviorName) {
        this.noBehaviorName = noBehaviorName;
    }
}
