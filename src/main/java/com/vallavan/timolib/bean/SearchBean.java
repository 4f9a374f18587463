/*
 * Carries search criteria as String fields, each with a plain getter and setter and no checks.
 * Every field is a String that stays null until set, including ones that hold numbers such as
 * latitude, minMoney and maxPopulation, so callers format numbers themselves and no range rule
 * such as minMoney not above maxMoney is kept here. The class extends BaseBean and adds only this
 * storage.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

public class SearchBean extends BaseBean {
    private String district;
    private String city;
    /**
     * Coordinates are Strings, so precision and format are whatever the caller writes; nothing
     * parses or bounds them to valid degrees.
     */
    private String latitude;
    private String longitude;
    private String keyWords;
    /**
     * minMoney and maxMoney are independent; setting a minimum above the maximum is accepted as
     * is.
     */
    private String minMoney;
    private String maxMoney;
    /**
     * Plural-named fields such as rentalIds and roomFacilitiesIds still hold one String each; any
     * list structure inside is up to the caller.
     */
    private String rentalIds;
    /**
     * A String here, while ReserveRuleBean holds maxPopulation as an int, so moving values between
     * the two needs a conversion.
     */
    private String maxPopulation;
    private String roomFacilitiesIds;
    private String nowReservation;
    private String chamberNumbers;
    private String cityCode;
    private String roomTypeId;
    private String priceDates;
    /**
     * orderBy, orderByArea and orderByKm are three separate fields; setting one does not clear the
     * others, so a caller switching sort mode should reset the ones it no longer wants.
     */
    private String orderBy;
    private String orderByArea;
    private String orderByKm;

    public String getOrderByArea() {
        return orderByArea;
    }

    public void setOrderByArea(String orderByArea) {
        this.orderByArea = orderByArea;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRentalIds() {
        return rentalIds;
    }

    public void setRentalIds(String rentalIds) {
        this.rentalIds = rentalIds;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public String getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public String getMaxPopulation() {
        return maxPopulation;
    }

    public void setMaxPopulation(String maxPopulation) {
        this.maxPopulation = maxPopulation;
    }

    public String getRoomFacilitiesIds() {
        return roomFacilitiesIds;
    }

    public void setRoomFacilitiesIds(String roomFacilitiesIds) {
        this.roomFacilitiesIds = roomFacilitiesIds;
    }

    public String getNowReservation() {
        return nowReservation;
    }

    public void setNowReservation(String nowReservation) {
        this.nowReservation = nowReservation;
    }

    public String getChamberNumbers() {
        return chamberNumbers;
    }

    public void setChamberNumbers(String chamberNumbers) {
        this.chamberNumbers = chamberNumbers;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getPriceDates() {
        return priceDates;
    }

    public void setPriceDates(String priceDates) {
        this.priceDates = priceDates;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getOrderByKm() {
        return orderByKm;
    }

    public void setOrderByKm(String orderByKm) {
        this.orderByKm = orderByKm;
    }
}
