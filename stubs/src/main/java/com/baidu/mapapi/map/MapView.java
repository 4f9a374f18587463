package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Baidu map view: no map tiles. It shows, as plain text, the centre the map was
 * moved to and one line per marker ("lat, lng"), with the last marker's icon above them. Controls
 * and lifecycle calls do nothing.
 */
public class MapView extends FrameLayout {
    private final TextView text;
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaiduMap getMap() {
        return map;
    }

    void show() {
        StringBuilder sb = new StringBuilder();
        if (map.center != null) {
            sb.append("centre ").append(map.center);
        }
        int icon = 0;
        for (MarkerOptions marker : map.markers) {
            sb.append("\n● ").append(marker.position);
            icon = marker.icon != null ? marker.icon.resId : 0;
        }
        text.setText(sb.toString().trim());
        text.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
