// Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK; location is the device's):
// receives the fixes of an AMapLocationClient on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
