// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK; location is the device's). A fix is
// the last known location of the device's LocationManager, from the providers the option's mode allows,
// delivered to the listener on the main thread; with none, an AMapLocation with a non-zero error code.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Only the cached last known location of each allowed provider is read, and a fresh fix is never
 * requested, so with nothing cached every fix is error 13; the AMap SDK locates actively and gives
 * GCJ-02 coordinates, while these are the device's WGS-84 ones.
 */
public class AMapLocationClient {
    private static final String TAG = "AMapLocationClient";
    private static final int INTERVAL = 2000;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            if (!mOption.onceLocation) {
                mHandler.postDelayed(this, INTERVAL);
            }
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
        }
    };

    // Declared as the SDK declares it (it fails there until privacy consent is given).
    public AMapLocationClient(Context context) throws Exception {
        mContext = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mLocate);
        mHandler.post(mLocate);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mLocate);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getAllProviders()) {
                boolean gps = LocationManager.GPS_PROVIDER.equals(provider);
                if ((mOption.locationMode == AMapLocationClientOption.AMapLocationMode.Device_Sensors && !gps)
                        || (mOption.locationMode == AMapLocationClientOption.AMapLocationMode.Battery_Saving && gps)) {
                    continue;
                }
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || (mOption.onceLocationLatest
                        ? location.getTime() > best.getTime() : location.getAccuracy() < best.getAccuracy()))) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            Log.w(TAG, "location not permitted", e);
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        if (best == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败，当前没有可用的定位结果");
        }
        AMapLocation result = new AMapLocation(best);
        if (Geocoder.isPresent()) {
            try {
                // The district comes from the device's Geocoder rather than the SDK's own address
                // lookup, so with no Geocoder or a failed lookup getDistrict() stays null.
                List<Address> addresses = new Geocoder(mContext, Locale.CHINA)
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    result.district = addresses.get(0).getSubLocality();
                }
            } catch (IOException e) {
                Log.w(TAG, "no address for the fix", e);
            }
        }
        return result;
    }
}
