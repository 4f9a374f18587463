package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

import java.util.List;

public class PriceDetailBean extends BaseBean {

    /**
     * clear, the two payment fields and pledge are all Strings and must be parsed before any sum.
     */
    private String clear;

    /**
     * priceList :[
     * {
     * markId : 标记 - 0代表 常规标识，这个标识就是 周一到日 的标识，按照周一到周日的顺序放入数组中；   1代表的就是具体的日期
     * priceDayName : 标志 - 如果markId是0，保存着--周几的名称   如果markId是1 保存着--标记日期的Lable 56 57 58  周一 周二 周三 01 02 03
     * priceName : 类型标识 如果为常规 代表 minPrice-maxPrice的区间   如果为指定 代表具体的值
     * minPrice : 最小金额   如果 type是常规，金额区间用minPrice-maxPrice 来表示
     * maxPrice : 最大金额
     * numberOfRooms : 预订房间数量
     * }
     * ]
     */
    private String onlinePayment;
    private String offlinePayment;
    private String pledge;
    /**
     * The block comment above onlinePayment describes these entries. Weekday entries come Monday
     * first, so their index gives the day; index 0 is Monday.
     */
    private List<OrderPriceBean> priceList;

    public String getClear() {
        return clear;
    }

    public void setClear(String clear) {
        this.clear = clear;
    }

    public String getOnlinePayment() {
        return onlinePayment;
    }

    public void setOnlinePayment(String onlinePayment) {
        this.onlinePayment = onlinePayment;
    }

    public String getOfflinePayment() {
        return offlinePayment;
    }

    public void setOfflinePayment(String offlinePayment) {
        this.offlinePayment = offlinePayment;
    }

    public String getPledge() {
        return pledge;
    }

    public void setPledge(String pledge) {
        this.pledge = pledge;
    }

    public List<OrderPriceBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<OrderPriceBean> priceList) {
        this.priceList = priceList;
    }



}
