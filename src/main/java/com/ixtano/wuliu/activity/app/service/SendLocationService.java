/*
 * Runs as an Android service that, from creation until destruction, wakes a java.util.Timer every
 * period seconds and asks AMap for one high-accuracy location fix. Each successful fix is written
 * into the UserSp shared instance and persisted. It then starts an asynchronous Retrofit
 * orderLogCreate call with an empty JSON body. A fix with a nonzero error code shows a toast
 * instead. onCreate builds the timer and its task before scheduling them, and onDestroy cancels
 * both and tears down the location client. onBind returns null, so clients cannot bind to the
 * service.
 */
package com.ixtano.wuliu.activity.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SendLocationService extends Service implements AMapLocationListener {


    /**
     * timer and task are created together in initSchedule and cleared together in stoptime;
     * startSchedule does nothing unless both are non-null.
     */
    private Timer timer;
    private java.util.TimerTask task;
    /**
     * Interval in seconds between location requests; it is multiplied by 1000 for the Timer, so 60
     * means one request every 60000 ms.
     */
    private Integer period = 60;
    private Integer count = 0;

    /**
     * Replaced by a fresh client on every tick; stopLocation destroys the previous one first.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;



    /**
     * Builds a new Retrofit instance on each call. CommonUtil.addHeader receives the builder
     * before build(), so whatever it configures is in place for the created service.
     */
    private void orderLogCreate() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);

        ApiService service = builder.build().create(ApiService.class);
        // Enqueued asynchronously; the outcome goes to the shared callback below.
        Call<ResponseEntity> call = service.orderLogCreate("{}");
        call.enqueue(callback);
    }

    /**
     * Shared by every orderLogCreate call. Both handlers are empty, so a response or failure
     * changes no state and nothing is retried.
     */
    private Callback<ResponseEntity> callback = new Callback<ResponseEntity>() {
        @Override
        public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity>  response) {
        }

        @Override
        public void onFailure(Call<ResponseEntity> call, Throwable e) {

        }
    };

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored silently; a non-null one counts as success only when its
        // error code is 0.
        if (aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                // Coordinates are stored and saveToPreference persists them before the upload is
                // started.
                UserSp.sharedInstance().Latitude = aMapLocation.getLatitude();
                UserSp.sharedInstance().Longitude = aMapLocation.getLongitude();
                UserSp.sharedInstance().saveToPreference();

                orderLogCreate();
            } else {
                // Shown on every failed tick, so with the default period the toast can reappear
                // once a minute while location keeps failing.
                ToastUtil.showToast("由于接单有距离限制，无法获取当前位置，请检查位置信息设置");
            }
        }
    }


    /**
     * 开始定位。
     */
    public void startLocation() {
        // Runs on the Timer thread each tick. Exceptions are printed and swallowed, so the timer
        // thread keeps running and the next tick tries again.
        try{
            // Tears down the client from the previous tick before creating a new one, so the
            // service holds at most one client reference.
            stopLocation();
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //初始化定位
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

//获取一次定位结果：
            mLocationOption.setOnceLocation(true);

//获取最近精度最高的一次定位结果：
            mLocationOption.setOnceLocationLatest(true);

            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Can be called when no client exists; in every case mlocationClient ends up null.
     */
    public void stopLocation(){
        // 停止定位
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onCreate() {
        // start() schedules with a delay of 0, so the first location request fires as soon as the
        // service is created.
        start();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the client is torn down, so no later tick is scheduled
        // after stopLocation.
        stoptime();
        stopLocation();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * initSchedule must run first; otherwise startSchedule finds a null timer or task and
     * schedules nothing.
     */
    public void start() {
        initSchedule();
        startSchedule(0);
    }

    //在rssDelay秒后开始，每隔period秒执行一次定位任务
    public void startSchedule(final int rssDelay) {
        // With rssDelay 0 and period 60 this calls schedule(task, 0, 60000). A TimerTask can be
        // scheduled only once, so a second call with the same task throws IllegalStateException.
        if (timer != null && task != null) {
            timer.schedule(task, rssDelay * 1000, period * 1000);
        }
    }
    //初始化定时定位任务
    public void initSchedule() {
        // Existing objects are reused, so calling this again does not start another timer thread.
        if (timer == null) {
            timer = new java.util.Timer();
        }
        if (task == null) {
            task = new java.util.TimerTask() {
                @Override
                public void run() {
                    startLocation();
                }
            };
        }
    }

    /**
     * Both objects are nulled after cancel, because a cancelled Timer or TimerTask cannot be
     * scheduled again; a later start() then builds fresh ones.
     */
    private void stoptime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
