package com.lljjcoder.city_20170724.bean;

/**
 * Small replacement for the city picker library's CityBean, written for this app's callers: the
 * name of the chosen city.
 */
public class CityBean {

    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
