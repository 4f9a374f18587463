package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu address-to-point result (the stand-in GeoCoder never makes one).
 */
public class GeoCodeResult extends SearchResult {
    public LatLng getLocation() {
        return null;
    }
}
