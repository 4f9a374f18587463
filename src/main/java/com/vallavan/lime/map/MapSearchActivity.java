/*
 * Runs one nearby search when the screen is created. The house point from the start params gets a
 * marker and the map is centred on it. An HTTP request to the place search endpoint then returns
 * results, which become further markers and list rows. The title, query and coordinates all come
 * from the same Params, so the caller must set them before starting this screen. The lifecycle
 * overrides forward each state to the MapView, which onCreate must assign first.
 */
package com.vallavan.lime.map;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.ApiCityScenic;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.view.filtrateview.FilterEntity;
import com.vallavan.timolib.view.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边: searches the Baidu place API for getParamsData() (停车场, 景点 or 超市, as the house page
 * sends it) within 2 km of the house at getLatitude()/getLongitude(), then marks the house and each
 * place on the map and lists the places' names.
 */
public class MapSearchActivity extends BaseActivity {

    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search);
        Params params = getStartParams();
        BaseTools.getInstance().setTitleBar((TitleBar) findViewById(R.id.title), params.getParamsData(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mMapView = (MapView) findViewById(R.id.map_view);
        final BaiduMap map = mMapView.getMap();
        // Both coordinates are numeric strings; Double.valueOf throws on anything else, including
        // null.
        LatLng house = new LatLng(Double.valueOf(params.getLatitude()), Double.valueOf(params.getLongitude()));
        map.addOverlay(marker(house));
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(house));

        final ListView list = (ListView) findViewById(R.id.map_search_list);
        // Built by concatenation: the query and the coordinates go in as given, latitude before
        // longitude, and radius=2000 matches the 2 km area.
        String url = HttpUrlConstants.baiduMap + "place/v2/search?query=" + params.getParamsData() + "&location="
                + params.getLatitude() + "," + params.getLongitude() + "&radius=2000&output=json&ak=YOUR_BAIDU_AK";
        Http.getInstance().getScenicData(this, url, ApiCityScenic.class, new HttpListener<ApiCityScenic>() {
            @Override
            public void data(ApiCityScenic data) {
                // Each result adds its key as a list row, but gets a marker only when it carries a
                // location, so there can be more list rows than markers.
                List<String> names = new ArrayList<>();
                if (data.getResults() != null) {
                    for (FilterEntity place : data.getResults()) {
                        names.add(place.getKey());
                        if (place.getLocation() != null) {
                            map.addOverlay(marker(new LatLng(place.getLocation().getLat(), place.getLocation().getLng())));
                        }
                    }
                }
                // An empty or missing result set shows a toast and still installs an adapter with
                // an empty list.
                if (names.isEmpty()) {
                    BaseTools.getInstance().showToast(getString(R.string.map_search_empty));
                }
                list.setAdapter(new ArrayAdapter<>(MapSearchActivity.this, android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void error(String error) {
                // The error text from the Http layer is shown as it is, and the map keeps only the
                // house marker.
                BaseTools.getInstance().showToast(error);
            }
        });
    }

    /**
     * The house and every place use this same icon, so the house marker looks like the place
     * markers.
     */
    private MarkerOptions marker(LatLng point) {
        return new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka));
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
        mMapView.onDestroy();
        super.onDestroy();
    }
}
