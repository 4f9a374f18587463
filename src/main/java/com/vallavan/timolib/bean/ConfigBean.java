/*
 * Describes one room facility option with its id, two names and two 0/1 selection flags, with
 * nothing beyond getters and setters.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

public class ConfigBean extends BaseBean {

    private String roomFacilitiesId;
    private String roomFacilitiesEnglishName;
    private String roomFacilitiesNmae;
    /**
     * Both flags are ints that default to 0, so a new option reads as neither preselected nor
     * picked; nothing restricts them to 0 or 1.
     */
    private int normalId;//0 表示  这个配置默认没有选    1表示默认选中
    private int selectId;//这个点击了，标记为1  代表选中    0 代表未选中，默认为0

    public String getRoomFacilitiesId() {
        return roomFacilitiesId;
    }

    public void setRoomFacilitiesId(String roomFacilitiesId) {
        this.roomFacilitiesId = roomFacilitiesId;
    }

    public String getRoomFacilitiesEnglishName() {
        return roomFacilitiesEnglishName;
    }

    public void setRoomFacilitiesEnglishName(String roomFacilitiesEnglishName) {
        this.roomFacilitiesEnglishName = roomFacilitiesEnglishName;
    }

    public int getNormalId() {
        return normalId;
    }

    public void setNormalId(int normalId) {
        this.normalId = normalId;
    }

    public int getSelectId() {
        return selectId;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    /**
     * getName and setName read and write roomFacilitiesNmae; no accessor carries that field's own
     * name.
     */
    public String getName() {
        return roomFacilitiesNmae;
    }

    public void setName(String name) {
        this.roomFacilitiesNmae = name;
    }

}
