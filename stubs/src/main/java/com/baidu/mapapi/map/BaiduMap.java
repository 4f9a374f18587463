package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map controller: keeps the markers and the centre, and has its MapView
 * show them.
 */
public class BaiduMap {
    private final MapView view;
    final List<MarkerOptions> markers = new ArrayList<>();
    LatLng center;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void clear() {
        markers.clear();
        view.show();
    }

    public void addOverlay(MarkerOptions marker) {
        markers.add(marker);
        view.show();
    }

    public void setMapStatus(MapStatusUpdate update) {
        center = update.target;
        view.show();
    }
}
