package com.vallavan.timolib.view.banner.internal;

import com.vallavan.timolib.http.BaseBean;

/**
 * One banner entry: the picture's url and the page a tap on it opens.
 */
public class ItemData extends BaseBean {
    private String imgUrl;
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
