/*
 * Accepts a bulletin order for the driver, but only after a fresh position has been taken.
 * bindView sets up a single-shot, high-accuracy AMap client without starting it. Each commit click
 * starts that client. The result arrives in onLocationChanged, which saves the coordinates to
 * UserSp and then calls requestCommit to send the confirm request through the presenter. The
 * presenter answers in responseOrderConfirm: on success it plays a sound, opens the new order's
 * detail, posts a RefreshMainEntity event, returns RESULT_OK and finishes. The client is stopped
 * after every fix and destroyed in onDestroy.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.BulletinConfirmPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IBulletinConfirmView;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class BulletinConfirmActivity extends BaseActivity implements IBulletinConfirmView, AMapLocationListener {

    @BindView(R.id.set_offer_price_edittext)
    EditText etOfferPrice;
    /**
     * Demand id taken from the starting intent; requestCommit sends it as demandId.
     */
    private String orderId;
    // 定位客户端
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Only a fix with error code 0 leads to the commit request, after the coordinates are saved to
     * preferences so later requests can read them. Any other code shows the distance-limit toast.
     * The client is stopped after every callback, so each commit needs a new startLocation call
     * from click.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                UserSp.sharedInstance().Latitude = amapLocation.getLatitude();
                UserSp.sharedInstance().Longitude = amapLocation.getLongitude();
                UserSp.sharedInstance().saveToPreference();
                requestCommit();
            } else {
                ToastUtil.showToast("由于接单有距离限制，无法获取当前位置，请检查位置信息设置");
            }
        }
        if (mlocationClient != null)
            mlocationClient.stopLocation();
    }

    /**
     * 开始定位
     *
     */
    public void startLocation() {
        // Only creates and configures the client and does not start it; click starts it. If
        // creation throws, the exception is printed and mlocationClient stays null, which click
        // treats as "no location available".
        try {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止定位
     *
     */
    public void stopLocation() {
        // Stopping and destroying the client releases the location service before the activity
        // goes away.
        if (mlocationClient != null) {
            // 停止定位
            mlocationClient.stopLocation();
            //销毁定位
            mlocationClient.onDestroy();
        }

        // Resetting to null makes the next commit click rebuild the client through startLocation.
        mlocationClient = null;
    }

    @Override
    protected void onDestroy() {
        stopLocation();
        super.onDestroy();
    }

    @Override
    public BasePresenter getPresenter() {
        return new BulletinConfirmPresenter();
    }

    @Override
    public void getIntentValue() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bulletin_confirm;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        startLocation();
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                // The first check retries creation if it failed earlier. The second check starts a
                // fix only when a client now exists. The commit itself happens later and
                // asynchronously, in onLocationChanged.
                if (mlocationClient == null)
                    startLocation();
                if (mlocationClient != null)
                    mlocationClient.startLocation();
                else
                    ToastUtil.showToast("由于接单有距离限制，无法获取当前位置，请检查位置信息设置");
                break;
        }
    }

    /**
     * The body is built by string concatenation with a fixed weight of "0". For example, orderId
     * 42 gives {"demandId":"42","weight":"0"}.
     */
    private void requestCommit() {
        showLoadingDialog();
        ((BulletinConfirmPresenter) mPresenter).orderConfirm("{\"demandId\":\"" + orderId +"\",\"weight\":\"0\"}");
    }

    @Override
    public void responseOrderConfirm(String result) {
        hideLoadingDialog();
        // The untyped parse is used only to read category and message. The category "info" is the
        // success case; anything else shows the server message.
        ResponseEntity response = JSON.parseObject(result, ResponseEntity.class);
        if (response != null) {
            if (response.category.equals("info")) {
                // A second parse types results as a JSONObject so that the new order's "id" field
                // can be read.
                ResponseEntity<JSONObject> entity = JSON.parseObject(result,new TypeReference<ResponseEntity<JSONObject>>(){});
                ToastUtil.showToast("接单成功");
                // The acceptance sound is played off the main thread. The player releases itself
                // once playback completes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                MediaPlayer mp = MediaPlayer.create(mActivity, mActivity
                                        .getResources()
                                        .getIdentifier("bulletin_driver_acceptance2", "raw",
                                                mActivity.getPackageName()));
                                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer player) {
                                        player.release();
                                    }
                                });
                                mp.start();
                            }
                        }).start();
                    }
                }).start();
                // Opens the detail screen for the order id returned by the server with request
                // code 200, then finishes this screen.
                if (entity != null) {
                    Intent goIntent = getIntent(BulletinOrderDetailActivity.class);
                    goIntent.putExtra("orderId", entity.results.getString("id"));
                    startActivityForResult(goIntent, 200);
                }
                // Subscribers to RefreshMainEntity reload their lists. RESULT_OK tells the caller
                // that the order was accepted.
                EventBus.getDefault().post(new RefreshMainEntity());
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.showToast(response.message);
            }
        } else {
            ToastUtil.showToast("请求失败");
        }
    }

}
