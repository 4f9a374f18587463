package com.lljjcoder.city_20170724.bean;

/**
 * Small replacement for the city picker library's DistrictBean, written for this app's callers: the
 * name of the chosen district.
 */
public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
