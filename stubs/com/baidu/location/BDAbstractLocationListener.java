// Stand-in for com.baidu.location.BDAbstractLocationListener (Baidu location SDK, not served by a registry;
// location is the device's): receives the fixes of a LocationClient on the main thread.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
