/*
 * Groups an order's photos into check-in, check-out and room condition lists, each stored and
 * returned by reference.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

import java.util.List;

public class OrderPictureListBean extends BaseBean {

    /**
     * Nothing here checks that entries in the On list carry orderImgType 1 or that the Leave list
     * holds type 2; each list is whatever was set, possibly null.
     */
    private List<OrderPictureBean> orderImgListOn;
    private List<OrderPictureBean> orderImgListLeave;
    private List<HousePictureBean> roomPresentSituationList;

    public List<HousePictureBean> getRoomPresentSituationList() {
        return roomPresentSituationList;
    }

    public void setRoomPresentSituationList(List<HousePictureBean> roomPresentSituationList) {
        this.roomPresentSituationList = roomPresentSituationList;
    }

    public List<OrderPictureBean> getOrderImgListOn() {
        return orderImgListOn;
    }

    public void setOrderImgListOn(List<OrderPictureBean> orderImgListOn) {
        this.orderImgListOn = orderImgListOn;
    }

    public List<OrderPictureBean> getOrderImgListLeave() {
        return orderImgListLeave;
    }

    public void setOrderImgListLeave(List<OrderPictureBean> orderImgListLeave) {
        this.orderImgListLeave = orderImgListLeave;
    }
}
