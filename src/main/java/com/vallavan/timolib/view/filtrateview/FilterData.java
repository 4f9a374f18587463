package com.vallavan.timolib.view.filtrateview;

import java.util.List;

/**
 * The menus of FilterView: the location groups (category) and the sort options, which are set
 * as the recommend list and read back as the filters.
 */
public class FilterData {
    private List<FilterTwoEntity> category;
    private List<FilterEntity> recommend;

    public List<FilterTwoEntity> getCategory() {
        return category;
    }

    public void setCategory(List<FilterTwoEntity> category) {
        this.category = category;
    }

    public void setRecommend(List<FilterEntity> recommend) {
        this.recommend = recommend;
    }

    public List<FilterEntity> getFilters() {
        return recommend;
    }
}
