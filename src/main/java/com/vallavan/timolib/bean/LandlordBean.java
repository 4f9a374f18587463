/*
 * A landlord profile with getters only, so the app reads it but does not change it.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

/**
 * A landlord; landlordSex 1 is a man, 2 a woman.
 */
public class LandlordBean extends BaseBean {

    private String landlordId;
    private String landlordNickName;
    private String landlordImg;
    /**
     * Sex, age and fan count are ints, so an unset value reads as 0, which is neither of the sex
     * codes.
     */
    private int landlordSex;
    private int landlordAge;
    private int fansNumber;
    private String landlordPhone;

    public String getLandlordId() {
        return landlordId;
    }

    public String getLandlordNickName() {
        return landlordNickName;
    }

    public String getLandlordImg() {
        return landlordImg;
    }

    public int getLandlordSex() {
        return landlordSex;
    }

    public int getLandlordAge() {
        return landlordAge;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    public String getLandlordPhone() {
        return landlordPhone;
    }
}
