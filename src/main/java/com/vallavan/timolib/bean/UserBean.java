/*
 * A user profile that AppInfo stores as JSON. Only the nickname and the ID-card number can be
 * changed, through setName and setIdentification.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

/**
 * The logged-in user; userSex 1 is a man, 2 a woman.
 */
public class UserBean extends BaseBean {

    private String userId;
    private String userNickName;
    private String userImgUrl;
    /**
     * An int, so an unset value reads as 0, which matches neither sex code.
     */
    private int userSex;
    private String userBirthday;
    private String userCityName;
    private String userIdCards;
    private String userIdCardsInfoId;

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public int getUserSex() {
        return userSex;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public String getUserCityName() {
        return userCityName;
    }

    public String getUserIdCards() {
        return userIdCards;
    }

    public String getUserIdCardsInfoId() {
        return userIdCardsInfoId;
    }

    /**
     * This writes userNickName; the class has no field called name.
     */
    public void setName(String name) {
        this.userNickName = name;
    }

    /**
     * Sets userIdCards only and leaves userIdCardsInfoId unchanged.
     */
    public void setIdentification(String identification) {
        this.userIdCards = identification;
    }
}
