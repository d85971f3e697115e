// Stand-in for com.baidu.mapapi.map.MapView (Baidu map SDK, not served by a registry; map rendering is not
// rebuilt here): a plain View that holds its BaiduMap, which keeps the overlays added to it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private BaiduMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates the map this view shows; call before getMap(). */
    public void onCreate(Context context, Bundle savedInstanceState) {
        map = new BaiduMap();
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing is drawn here, so there is nothing to resume, pause or release. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
