/*
 * Holds search filter choices for listings: a price range, a head count and several lists of
 * numeric codes. It only stores values; no method checks that minMoney is below maxMoney or that
 * list entries are among the listed codes.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

import java.util.List;

public class FiltrateBean extends BaseBean {

    //            最小金额   0代表没有限制
    //    最高金额   0代表没有限制
    //    合适入住人数     0代表没有限制
    //    租赁方式  数组  []         1 整租  2合租
    //     房屋类型 数组  []         1 住宅  2公寓
    //    房屋性质 数组   []        1 平层  2 跃层
    //    配置信息  数组 []         1 床  2 空调  3 洗衣机  4 电视 5 冰箱  6 微波炉 7 卫生间  8 电话 9 热水器  10 有线电视  11 上网    （针对配置，给一个数组，前端解析数组的值，自行默认配置是否选中）
    //    应用信息 精装修               1的时候代表应用

    private int minMoney;
    /**
     * A fresh bean has both amounts at 0, which the header note treats as no limit, so an empty
     * filter sets no price bound.
     */
    private int maxMoney;
    private int maxPopulation;
    /**
     * The lists stay null until set, so readers must tell null apart from an empty list; for
     * example, rentStyle [1, 2] asks for both whole and shared rentals.
     */
    private List<Integer> rentStyle;
    private List<Integer> houseStyle;
    private List<Integer> housingStyle;
    private List<Integer> configMessage;
    private int confirmMessageId;


    public int getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(int minMoney) {
        this.minMoney = minMoney;
    }

    public int getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(int maxMoney) {
        this.maxMoney = maxMoney;
    }

    public int getMaxPopulation() {
        return maxPopulation;
    }

    /**
     * The parameter name differs, but it sets maxPopulation; 0 means no limit on head count.
     */
    public void setMaxPopulation(int peopleCount) {
        this.maxPopulation = peopleCount;
    }

    public List<Integer> getRentStyle() {
        return rentStyle;
    }

    public void setRentStyle(List<Integer> rentStyle) {
        this.rentStyle = rentStyle;
    }

    public List<Integer> getHouseStyle() {
        return houseStyle;
    }

    public void setHouseStyle(List<Integer> houseStyle) {
        this.houseStyle = houseStyle;
    }

    public List<Integer> getHousingStyle() {
        return housingStyle;
    }

    public void setHousingStyle(List<Integer> housingStyle) {
        this.housingStyle = housingStyle;
    }

    public List<Integer> getConfigMessage() {
        return configMessage;
    }

    public void setConfigMessage(List<Integer> configMessage) {
        this.configMessage = configMessage;
    }

    public int getConfirmMessageId() {
        return confirmMessageId;
    }

    public void setConfirmMessageId(int confirmMessageId) {
        this.confirmMessageId = confirmMessageId;
    }


}
