/*
 * One dated price. The setters let the app build a price list itself as well as read one from a
 * reply.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

/**
 * The price of one night.
 */
public class OrderPriceBean extends BaseBean {

    private String priceDate;
    private int price;

    public String getPriceDate() {
        return priceDate;
    }

    public int getPrice() {
        return price;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
