// Stand-in for com.baidu.location.BDLocation (Baidu location SDK, not served by a registry; location is the
// device's): one fix, or when getLocType() is TypeCriteriaException no fix, with its province when asked for.
package com.baidu.location;

public class BDLocation {
    /** A fix from the GPS provider. */
    public static final int TypeGpsLocation = 61;
    /** No fix: no provider had one, or location is not permitted. */
    public static final int TypeCriteriaException = 62;
    /** A fix from another provider (network, passive). */
    public static final int TypeNetWorkLocation = 161;

    int locType;
    double latitude;
    double longitude;
    String province;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The province of the fix; null unless the option asked for the address and the device's Geocoder knew it. */
    public String getProvince() {
        return province;
    }
}
