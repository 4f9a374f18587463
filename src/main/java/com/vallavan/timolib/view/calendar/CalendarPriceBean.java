package com.vallavan.timolib.view.calendar;

import com.vallavan.timolib.http.BaseBean;

/**
 * Price and state of one day of a house's calendar.
 */
public class CalendarPriceBean extends BaseBean {
    private String priceDateId;
    /** "yyyy-MM-dd" */
    private String priceDate;
    private int price;
    /** 1 = bookable */
    private int status;
    /** rooms left that day */
    private String number;

    public String getPriceDateId() {
        return priceDateId;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public String getNumber() {
        return number;
    }
}
