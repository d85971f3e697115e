/*
 * Shows a congratulation screen after an order step and, after a completed order, lets the driver
 * take a follow-up order. getIntentValue stores the type flag, and bindView picks the texts from
 * it. For type 3 with a positive reOrder extra, bindView shows the order button and prepares an
 * AMap location client. Pressing that button checks GPS and permission, then requests one
 * location; onLocationChanged saves the coordinates and calls requestCommit, which sends the
 * confirm request through DemandDetailPresenter. responseOrderConfirm handles the reply: on
 * success it plays a sound, opens the order detail, posts a refresh event and finishes.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.DemandDetailPresenter;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.dialog.RequestPermissionDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IDemandDetailView;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class OrderDetailTipsActivity extends BaseActivity implements IDemandDetailView, AMapLocationListener {
    @BindView(R.id.order_detail_tips_text)
    TextView tvTipsText;
    @BindView(R.id.order_detail_tips_title)
    TextView tvTipsTitle;
    @BindView(R.id.order_btn)
    TextView btnOrder;
    /**
     * Read from the "bulletinId" extra only when the order button is shown; requestCommit sends it
     * as the demand id.
     */
    private String bulletinId;
    /**
     * 定位相关
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * 1确认接单，2装货，3已完成
     */
    private int type;

    private String orderId;

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_detail_tips;
    }

    @Override
    public BasePresenter getPresenter() {
        return new DemandDetailPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // type is set by getIntentValue, so this method relies on that having run first; a type
        // outside 1 to 3 leaves the layout's default texts.
        if (type == 1) {
            tvTipsTitle.setText("恭喜你 确认接单成功\n请按运单要求及时装货哦");
            tvTipsText.setText("温馨提示：请在运输过程中，保持网络机器GPS的开启状态！，下次接单会更顺利哦！");
        } else if (type == 2) {
            tvTipsTitle.setText("恭喜你 装货成功 祝你一路顺风\n记得到达卸货地点按卸货按钮哦");
            tvTipsText.setText("温馨提示：请在运输过程中，保持网络机器GPS的开启状态！，下次接单会更顺利哦！");
        } else if (type == 3) {
            tvTipsTitle.setText("恭喜你 出色完成运输任务\n欢迎再次使用示例物流司机版");
            tvTipsText.setText("温馨提示：时刻关注示例物流司机版，给你稳定，真实的货源信息！");
            orderId = getIntent().getStringExtra("orderId");
            // reOrder defaults to 0 when the extra is absent; any positive value enables the
            // follow-up order.
            int uiVisibility = getIntent().getIntExtra("reOrder", 0);
            if (uiVisibility > 0) {
                btnOrder.setVisibility(View.VISIBLE);
                bulletinId = getIntent().getStringExtra("bulletinId");
                // Only configures the location client; the fix is requested later from the order
                // button. The order button is made visible only here; if the client could not be
                // created, the button tries again.
                startLocation();
            }
        }
    }

    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    private boolean initGPS() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so a device with network location but GPS off still
        // returns false and the driver is asked to turn GPS on.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps;
    }

    /**
     * 判断是否有定位权限
     */
    private boolean initLocationPermission() {
        // Only coarse location is checked; if it is granted, the order flow proceeds.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * 请求定位权限弹窗
     */
    private void showRequestPermission() {
        // The confirm button opens this app's system settings page so the permission can be
        // granted by hand; the driver then presses the order button again.
        RequestPermissionDialog dialog = new RequestPermissionDialog(mActivity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                startActivity(getAppDetailSettingIntent());
            }
        });
        dialog.show();
    }

    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen start in its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 on, the standard app-details action with a package: URI is used; the other
        // branch targets the older settings component for API 8 and below.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }

    /**
     * 接单操作
     */
    private void requestCommit() {
        showLoadingDialog();
        // For bulletinId abc the body is {"demandId":"abc","weight":"0"}; weight is always sent as
        // "0".
        String json = "{\"demandId\":\"" + bulletinId + "\",\"weight\":\"0\"}";
        ((DemandDetailPresenter) mPresenter).orderConfirm(json);
    }

    @Override
    public void responseOrderConfirm(String info) {
        // The dialog is hidden before parsing so that it closes on every outcome, including
        // failure.
        hideLoadingDialog();
        ResponseEntity entity = JSON.parseObject(info, ResponseEntity.class);
        if (entity != null) {
            // Category "info" is the success case; any other category shows the server message as
            // a toast.
            if (entity.category.equals("info")) {
                // The reply is parsed a second time with a JSONObject result type so that the new
                // order's id can be read from results.
                ResponseEntity<JSONObject> entity2 = JSON.parseObject(info, new TypeReference<ResponseEntity<JSONObject>>() {
                });
                new Thread(new Runnable() {
                                @Override
                                public void run() {
                                        new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                                // The sound resource is looked up by name at
                                                                // runtime, and the player releases itself when
                                                                // playback finishes.
                                                                MediaPlayer player = MediaPlayer.create(mActivity, mActivity.getResources().getIdentifier("bulletin_driver_acceptance2","raw", mActivity.getPackageName()));
                                                                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                        @Override
                                                                        public void onCompletion(MediaPlayer mp) {
                                                                                mp.release();
                                                                        }
                                                                });
                                                                player.start();
                                                        }
                                                }).start();
                                    }
                            }).start();

                // The new order's detail screen opens with its id, then RefreshMainEntity tells
                // subscribers to reload before this screen closes.
                if (entity2 != null) {
                    Intent intent = getIntent(BulletinOrderDetailActivity.class);
                    intent.putExtra("orderId", entity2.results.getString("id"));
                    startActivity(intent);
                }
                EventBus.getDefault().post(new RefreshMainEntity());
                finish();
            } else {
                ToastUtil.showToast(entity.message);
            }
        } else {
            ToastUtil.showToast("请求失败");
        }
    }

    @Override
    public void responseGetOrderDetail(ResponseEntity entity) {

    }

    @Override
    public void responseCheckBulletin(ResponseEntity info) {

    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity entity) {

    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 means success. Every callback ends by stopping the client below, which
        // matches the once-only mode set in startLocation.
        if (amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // The coordinates are stored in UserSp and saved to preferences before
                // requestCommit sends the order.
                UserSp.sharedInstance().Latitude = amapLocation.getLatitude();
                UserSp.sharedInstance().Longitude = amapLocation.getLongitude();
                UserSp.sharedInstance().saveToPreference();
                requestCommit();
            } else {
                hideLoadingDialog();
                // A failed location shows the distance-limit hint and sends no request.
                ToastUtil.showToast("由于接单有距离限制，无法获取当前位置，请检查位置信息设置");
            }
        } else {
            hideLoadingDialog();
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    /**
     * Any exception while building the client is printed and swallowed, which can leave
     * mlocationClient null; the order button checks for that.
     */
    public void startLocation() {
        try {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //只定位一次
            mLocationOption.setOnceLocation(true);
            // The client asks once for the latest location; the request itself starts only when
            // click calls startLocation on the client.
            mLocationOption.setOnceLocationLatest(true);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and destroys the client, then clears the field so that a later call does nothing.
     */
    public void stopLocation() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            //销毁定位客户端
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    protected void onDestroy() {
        stopLocation();
        super.onDestroy();
    }

    @OnClick({R.id.back_btn, R.id.order_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Returns to MainActivity; CLEAR_TOP closes any activities above an existing
                // MainActivity in the task, including this one.
                Intent intent = getIntent(MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.order_btn:
                // The checks run in order: GPS, then permission, then the client. A location is
                // requested and the loading dialog shown only when all of them pass.
                if (!initGPS()) {
                    ToastUtil.showToast("请打开GPS定位");
                } else if (!initLocationPermission()) {
                    showRequestPermission();
                } else {
                    if (mlocationClient == null) {
                        startLocation();
                    }
                    if (mlocationClient != null) {
                        showLoadingDialog();
                        mlocationClient.startLocation();
                    } else {
                        ToastUtil.showToast("由于接单有距离限制，无法获取当前位置，请检查位置信息设置");
                    }
                }
                break;
        }
    }


    @Override
    public void getIntentValue() {
        // Defaults to 0 when the extra is missing, which matches none of the tip texts.
        type = getIntent().getIntExtra("type", 0);
    }
}
