// Stand-in for com.baidu.mapapi.map.BitmapDescriptor (Baidu map SDK, not served by a registry): a marker's
// picture, a drawable resource of the app. Two descriptors of the same resource are equal.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BitmapDescriptor && ((BitmapDescriptor) o).resourceId == resourceId;
    }

    @Override
    public int hashCode() {
        return resourceId;
    }
}
