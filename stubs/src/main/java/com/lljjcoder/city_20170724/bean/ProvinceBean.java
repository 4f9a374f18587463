package com.lljjcoder.city_20170724.bean;

/**
 * Small replacement for the city picker library's ProvinceBean, written for this app's callers: the
 * name of the chosen province.
 */
public class ProvinceBean {

    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
