package com.vallavan.timolib.bean;

import com.vallavan.timolib.view.filtrateview.FilterEntity;

import java.util.List;

/**
 * Reply of the Baidu place search (scenic spots); not an ApiBase envelope.
 */
public class ApiCityScenic {

    private List<FilterEntity> results;

    public List<FilterEntity> getResults() {
        return results;
    }
}
