/*
 * One Serializable object for the whole home page search. The caller fills city, code, keyword and
 * both dates through the setters, and the reader gets them back through the getters.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

import java.util.Date;

/**
 * The home page search handed to the house list: city, keyword and stay dates.
 */
public class HomeSearchBean extends BaseBean {

    private City city;
    /**
     * Stored apart from city, whose own code is an int; each setter sets only its own field, so a
     * caller must set both.
     */
    private String cityCode;
    private String keyWords;
    /**
     * The setters store the Date objects as passed, so a later change to the caller's Date shows
     * up here too.
     */
    private Date startDay;
    private Date endDay;

    public City getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public Date getStartDay() {
        return startDay;
    }

    public Date getEndDay() {
        return endDay;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setStartDay(Date startDay) {
        this.startDay = startDay;
    }

    public void setEndDay(Date endDay) {
        this.endDay = endDay;
    }
}
