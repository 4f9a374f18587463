package com.vallavan.timolib.view.banner.internal;

import com.vallavan.timolib.http.BaseBean;

/**
 * One banner entry: the picture's url.
 */
public class ItemData extends BaseBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
