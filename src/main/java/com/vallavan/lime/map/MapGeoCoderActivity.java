/*
 * Shows one fixed point on a Baidu map. onCreate reads the coordinates from the start params,
 * drops a marker there and centres the map on it. The lifecycle overrides pass each activity state
 * on to the MapView, which onCreate assigns and every later callback uses.
 */
package com.vallavan.lime.map;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.vallavan.lime.R;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.view.titlebar.TitleBar;

/**
 * 房源位置: the map centred on the house, with a marker at getLatitude()/getLongitude() (numeric
 * strings; the house page starts this screen only when both are set).
 */
public class MapGeoCoderActivity extends BaseActivity {

    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_geo_coder);
        BaseTools.getInstance().setTitleBar((TitleBar) findViewById(R.id.title), getString(R.string.map_geo_coder_title), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mMapView = (MapView) findViewById(R.id.map_view);
        // Double.valueOf throws NumberFormatException on a non-numeric string and
        // NullPointerException on null, so both params must hold numbers. LatLng takes the
        // latitude first.
        LatLng house = new LatLng(Double.valueOf(getStartParams().getLatitude()), Double.valueOf(getStartParams().getLongitude()));
        BaiduMap map = mMapView.getMap();
        map.addOverlay(new MarkerOptions().position(house).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka)));
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(house));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the activity's own teardown runs.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
