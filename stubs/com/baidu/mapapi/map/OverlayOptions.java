// Stand-in for com.baidu.mapapi.map.OverlayOptions (Baidu map SDK, not served by a registry): what
// BaiduMap.addOverlay turns into an Overlay (MarkerOptions, PolylineOptions).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
