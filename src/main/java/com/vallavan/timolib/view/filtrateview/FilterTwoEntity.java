package com.vallavan.timolib.view.filtrateview;

import java.util.List;

/**
 * A group of filter options under a type name, e.g. the districts of a city.
 */
public class FilterTwoEntity {
    private String type;
    private List<FilterEntity> list;

    public FilterTwoEntity(String type, List<FilterEntity> list) {
        this.type = type;
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public List<FilterEntity> getList() {
        return list;
    }
}
