/*
 * A city with a settable code and name; the picture URL can only be read.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

/**
 * A city: Baidu city code (131 is 北京市), name and picture.
 */
public class City extends BaseBean {

    /**
     * An int code, unlike HomeSearchBean's String cityCode.
     */
    private int code;
    private String name;
    private String imgUrl;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
