/*
 * Holds a stay's check-in time, leave time and day count, all as strings with plain accessors.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

public class OrderLimitBean extends BaseBean {

    private String inTime;
    private String leaveTime;
    /**
     * Stored as given; nothing derives it from inTime and leaveTime, so it can disagree with them.
     */
    private String totalDays;

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

}
