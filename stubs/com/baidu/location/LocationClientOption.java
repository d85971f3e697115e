// Stand-in for com.baidu.location.LocationClientOption (Baidu location SDK, not served by a registry; location
// is the device's): how a LocationClient asks for fixes.
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;
    boolean openGps = true;
    int scanSpan;

    /** Whether fixes carry the province (looked up by the device's Geocoder). */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /** Whether the GPS provider may be used; false leaves the network and passive ones. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Milliseconds between fixes; under 1000 means one fix per start(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
