package com.ixtano.wuliu.activity.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on a BaiduMap as one line through the way points of all its steps. The
 * start and end markers are the screen's own (OrderDetailMapActivity adds them).
 */
public class DrivingRouteOverlay {

    private static final int ROUTE_COLOR = 0xFF1976D2;
    private static final int ROUTE_WIDTH = 10;

    private final BaiduMap mBaiduMap;
    private DrivingRouteLine mRouteLine;
    private final List<Overlay> mOverlays = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    /** Adds the route line to the map. */
    public void addToMap() {
        List<LatLng> points = getPoints();
        if (points.size() < 2) {
            return;
        }
        mOverlays.add(mBaiduMap.addOverlay(new PolylineOptions().points(points).width(ROUTE_WIDTH).color(ROUTE_COLOR)));
    }

    /** Takes off the map what this overlay added. */
    public void removeFromMap() {
        for (Overlay overlay : mOverlays) {
            overlay.remove();
        }
        mOverlays.clear();
    }

    /** Moves the map to show the whole route. */
    public void zoomToSpan() {
        List<LatLng> points = getPoints();
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    private List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<>();
        if (mRouteLine != null) {
            for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
                points.addAll(step.getWayPoints());
            }
        }
        return points;
    }
}
