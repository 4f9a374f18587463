package com.vallavan.timolib.bean;

import com.vallavan.timolib.view.filtrateview.FilterEntity;

import java.util.List;

/**
 * Reply of the Baidu place suggestion (business areas); not an ApiBase envelope.
 */
public class ApiCityBussiness {

    private List<FilterEntity> result;

    public List<FilterEntity> getResult() {
        return result;
    }
}
