package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

/**
 * A house category of the home page; roomTypeId may be a comma list such as "4,5,6,7,11".
 */
public class ClassifyBean extends BaseBean {

    private String typeName;
    private String roomTypeId;
    private String typeId;

    public String getTypeName() {
        return typeName;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public String getTypeId() {
        return typeId;
    }
}
