/*
 * Holds one order photo record: ids, the image address and an int type that tells check-in
 * pictures from check-out pictures.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

public class OrderPictureBean extends BaseBean {

    /**
     * orderImgType : 1 入住图片 2 退房图片
     */

    private String orderImgId;
    private String orderId;
    private String  orderImgUrl;
    /**
     * Starts at 0, which is neither of the listed codes 1 or 2, so an unset type matches no
     * category; the setter accepts any int.
     */
    private int orderImgType;

    public String getOrderImgId() {
        return orderImgId;
    }

    public void setOrderImgId(String orderImgId) {
        this.orderImgId = orderImgId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public String getOrderImgUrl() {
        return orderImgUrl;
    }

    public void setOrderImgUrl(String orderImgUrl) {
        this.orderImgUrl = orderImgUrl;
    }

    public int getOrderImgType() {
        return orderImgType;
    }

    public void setOrderImgType(int orderImgType) {
        this.orderImgType = orderImgType;
    }


}
