package com.ixtano.wuliu.activity.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.ixtano.wuliu.activity.app.service.SendLocationService;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.util.StringUtil;

import cn.jpush.android.api.JPushInterface;

public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * The Activity last resumed (null once it is destroyed); JPushReceiver builds its dialogs on it.
     */
    public static Activity topActivity;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
    }

    /**
     * Starts the push and location services; StartActivity calls it once the privacy terms are
     * accepted.
     */
    public void initThird() {
        JPushInterface.init(this);
    }

    /**
     * Starts the service that reports the driver's position every minute.
     */
    public void startService() {
        startService(new Intent(this, SendLocationService.class));
    }

    /**
     * Starts reporting the driver's position once a vehicle (plate carNo) is known, unless the
     * driver turned location reporting off (OpenLocationServiceActivity). The reports carry the
     * session, from which the server knows driver and vehicle.
     */
    public void startTrace(String carNo) {
        if (!StringUtil.isNullOrEmpty(carNo) && SystemSp.sharedInstance().isLocationOpened) {
            startService();
        }
    }

    /**
     * Asks for one location fix and keeps it in UserSp (the position sent in every request header).
     */
    public void requestLocation() {
        startBDLocation(false, null);
    }

    /**
     * Asks Baidu location for one fix (with the address when isNeedAddress). A good fix is saved in
     * UserSp and handed to the listener; a failed one hands it null.
     */
    public void startBDLocation(boolean isNeedAddress, final BDAbstractLocationListener listener) {
        final LocationClient client = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(isNeedAddress);
        option.setOpenGps(true);
        option.setScanSpan(0);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.unRegisterLocationListener(this);
                client.stop();
                BDLocation result = null;
                if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation)) {
                    UserSp.sharedInstance().Latitude = location.getLatitude();
                    UserSp.sharedInstance().Longitude = location.getLongitude();
                    UserSp.sharedInstance().saveToPreference();
                    result = location;
                }
                if (listener != null) {
                    listener.onReceiveLocation(result);
                }
            }
        });
        client.start();
    }
}
