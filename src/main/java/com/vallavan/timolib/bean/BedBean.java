package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

/**
 * One kind of bed of a house: type, size and count.
 */
public class BedBean extends BaseBean {

    private String roomBedType;
    private String width;
    private String length;
    private int number;

    public String getRoomBedType() {
        return roomBedType;
    }

    public String getWidth() {
        return width;
    }

    public String getLength() {
        return length;
    }

    public int getNumber() {
        return number;
    }
}
