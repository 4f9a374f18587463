/*
 * Stores one saved check-in person as plain fields and renders all eight of them in toString.
 * Setters take any value: nothing limits cpSex or cpCertificatesType to the 0 or 1 that the header
 * note lists.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

public class CommonGuestBean extends BaseBean {

    //    常用入住人ID
    //        常用入住人姓名
    //        常用入住人出生年月
    //        常用入住人性别 （值只有 0或者1——0代表女，1代表男）
    //        证件类型 （这个只是一个状态，0代表身份证，1代表其他证件）
    //        证件号
    //        用户ID
    //    手机号码

    private String commonPeopleId;
    private String cpRealName;
    private String cpBirthDate;
    /**
     * Starts at 0 when unset, which under the listed codes reads as female.
     */
    private int cpSex;
    /**
     * Also defaults to 0, which under the listed codes reads as an ID card.
     */
    private int cpCertificatesType;
    private String cpIdCards;
    private String userId;
    private String cpPhone;

    public String getCommonPeopleId() {
        return commonPeopleId;
    }

    public void setCommonPeopleId(String commonPeopleId) {
        this.commonPeopleId = commonPeopleId;
    }

    public String getCpRealName() {
        return cpRealName;
    }

    public void setCpRealName(String cpRealName) {
        this.cpRealName = cpRealName;
    }

    public String getCpBirthDate() {
        return cpBirthDate;
    }

    public void setCpBirthDate(String cpBirthDate) {
        this.cpBirthDate = cpBirthDate;
    }

    public int getCpSex() {
        return cpSex;
    }

    public void setCpSex(int cpSex) {
        this.cpSex = cpSex;
    }

    public int getCpCertificatesType() {
        return cpCertificatesType;
    }

    public void setCpCertificatesType(int cpCertificatesType) {
        this.cpCertificatesType = cpCertificatesType;
    }

    public String getCpIdCards() {
        return cpIdCards;
    }

    public void setCpIdCards(String cpIdCards) {
        this.cpIdCards = cpIdCards;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCpPhone() {
        return cpPhone;
    }

    public void setCpPhone(String cpPhone) {
        this.cpPhone = cpPhone;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, and a null field prints as null;
        // for example, cpSex 1 with an unset name gives cpSex=1 and cpRealName='null'. The ID
        // number and phone are included as stored.
        return "CommonGuestBean{" +
                "commonPeopleId='" + commonPeopleId + '\'' +
                ", cpRealName='" + cpRealName + '\'' +
                ", cpBirthDate='" + cpBirthDate + '\'' +
                ", cpSex=" + cpSex +
                ", cpCertificatesType=" + cpCertificatesType +
                ", cpIdCards='" + cpIdCards + '\'' +
                ", userId='" + userId + '\'' +
                ", cpPhone='" + cpPhone + '\'' +
                '}';
    }



}
