// Stand-in for com.baidu.mapapi.map.MapStatusUpdate (Baidu map SDK, not served by a registry): the area a
// BaiduMap is told to show.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
    final LatLngBounds bounds;

    MapStatusUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}
