// Stand-in for com.baidu.mapapi.map.Overlay (Baidu map SDK, not served by a registry): something added to a
// BaiduMap (a Marker or a Polyline), until it is removed.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        map.removeOverlay(this);
    }
}
