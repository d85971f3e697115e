/*
 * Shows one freight demand fetched by its id and lets the driver take it. The id and a type flag
 * come from the intent; bindView registers on EventBus, prepares a one-shot AMap location client,
 * then asks the presenter for the order detail and the driver's info, which return through
 * responseGetOrderDetail and responseGetDriverInfo. The commit button checks verification, the
 * order's canConfirm and scanOnly flags, GPS and location permission, then starts a single
 * location fix. onLocationChanged saves the coordinates in UserSp and only then sends the confirm
 * request. A successful confirm plays a sound, opens the new order, posts a RefreshMainEntity and
 * reloads the detail.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DemandDetailEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.DemandDetailPresenter;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail1Activity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmVerifyDialog;
import com.ixtano.wuliu.activity.ui.dialog.RequestPermissionDialog;
import com.ixtano.wuliu.activity.ui.holder.DemandDriverListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IDemandDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class DemandDetailActivity extends BaseActivity implements IDemandDetailView, AMapLocationListener {
    /**
     * Null until responseGetOrderDetail receives an "info" response; initOrderData, doCommit and
     * the call button all read its order field.
     */
    DemandDetailEntity orderDetail;
    private LinearLayoutManager ownerDriverLayoutManager;
    private BaseRecyclerAdapter ownerDriverListAdapter;
    /**
     * Read from the intent with a default of 0; when the order is scanOnly, only type 1 enables
     * the commit button and passes doCommit's check. onResume sets it back to 0 before refetching.
     */
    private int type;
    /**
     * Set by a RefreshMainEntity event and cleared by each getOrderDetail request, so onResume
     * reloads only after a refresh that no later request has handled.
     */
    private boolean dataChanged = false;

    @BindView(R.id.delivery_order_detail_loseWeight)
    TextView tvLoseWeight;

    @BindView(R.id.delivery_order_detail_odd)
    TextView tvOdd;

    @BindView(R.id.delivery_order_detail_settlement)
    TextView tvSettlement;

    @BindView(R.id.delivery_order_detail_fixedfee)
    TextView tvFixedFee;

    @BindView(R.id.delivery_order_detail_cargo_load_time)
    TextView tvLoadTime;   //装货期限

    @BindView(R.id.delivery_order_detail_goodtype)
    TextView tvGoodType;  //货物名称

    @BindView(R.id.delivery_order_detail_car_cube)
    TextView tvCarCube;

    @BindView(R.id.delivery_order_detail_reweight)
    TextView tvReweight;

    @BindView(R.id.delivery_order_detail_car_length)
    TextView tvCarLength;   //车辆要求

    @BindView(R.id.delivery_order_detail_car_type)
    TextView tvCarType;     //车型要求

    @BindView(R.id.delivery_order_detail_car_weight)
    TextView tvCarWeight;

    @BindView(R.id.delivery_order_detail_remark)
    TextView tvRemark;           // 备注

    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;

    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;

    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;

    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;

    @BindView(R.id.delivery_order_detail_create_date)
    TextView tvCreateDate;

    @BindView(R.id.delivery_order_detail_price)
    TextView tvPrice;

    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;         //距离

    @BindView(R.id.delivery_order_detail_driver_listview)
    RecyclerView lvDriverList;

    @BindView(R.id.delivery_order_detail_owner_detail_rellay)
    LinearLayout rellayOwnerDetail;

    @BindView(R.id.delivery_order_detail_owner_name)
    TextView tvOwnerName;

    @BindView(R.id.delivery_order_detail_owner_phone)
    TextView tvOwnerPhone;

    @BindView(R.id.delivery_order_detail_owner_ratingbar)
    RatingBar ratingBarOwner;

    @BindView(R.id.delivery_order_detail_owner_icon)
    SimpleDraweeView ivOwnerIcon;

    @BindView(R.id.delivery_order_detail_owner_driver_linlay)
    LinearLayout linlayDriverList;

    @BindView(R.id.commit_btn)
    TextView btnCommit;

    /**
     * Built in startLocation, started once per commit attempt in doCommit, stopped after every
     * callback and released in stopLocation.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private String orderId;
    /**
     * Null until responseGetDriverInfo runs; showVerifyDialog then takes its else branch and opens
     * the plain verification screen.
     */
    private DriverInfoEntity driverInfoEntity;


    @Override
    public void getIntentValue() {
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public BasePresenter getPresenter() {
        return new DemandDetailPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_demand_detail;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Needed so the onEventMainThread and onEvent handlers receive posts; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);
        // Only configures the client here; no fix is requested until the driver presses commit.
        startLocation();
        getOrderDetail();
        ((DemandDetailPresenter) mPresenter).getDriverInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, after a RefreshMainEntity while this screen was paused, returning to it
        // resets type to 0 and fetches the detail again.
        if (dataChanged) {
            type = 0;
            getOrderDetail();
        }
    }

    private void getOrderDetail() {
        // With a null or empty orderId nothing is sent and no loading dialog appears. Otherwise
        // the body is built by string concatenation, so orderId "123" gives {"demandId":"123"}.
        if (!StringUtil.isNullOrEmpty(orderId)) {
            dataChanged = false;
            showLoadingDialog();
            ((DemandDetailPresenter) mPresenter).getOrderDetail("{\"demandId\":\"" + orderId + "\"}");
        }
    }

    private void initOrderData() {
        // Expects order, startArea, endArea and distance to be present, since all of them are read
        // without null checks.
        tvLoadTime.setText(orderDetail.order.loadTime);
        // For example, goodsName "Coal", goodsType "bulk" and sumWeight 30 show as
        // "Coal(bulk)30吨".
        tvGoodType.setText(orderDetail.order.goodsName + "(" + orderDetail.order.goodsType + ")" + orderDetail.order.sumWeight + "吨");
        tvCarCube.setText(orderDetail.order.residueWeight + "");
        tvReweight.setText(orderDetail.order.residueWeight + "吨");
        // A null or empty car length or shape shows "不限" instead of blank text.
        if (StringUtil.isNullOrEmpty(orderDetail.order.carLength))
            tvCarLength.setText("不限");
        else
            tvCarLength.setText(orderDetail.order.carLength);
        if (StringUtil.isNullOrEmpty(orderDetail.order.carShape))
            tvCarType.setText("不限");
        else
            tvCarType.setText(orderDetail.order.carShape);
        tvCarWeight.setText(orderDetail.order.sumWeight + "");
        tvRemark.setText(orderDetail.order.remark);
        tvStartingPointArea.setText(orderDetail.order.startTag);
        tvEndingPointArea.setText(orderDetail.order.endTag);
        tvStartingPointCity.setText(orderDetail.order.startArea.areaName);
        tvEndingPointCity.setText(orderDetail.order.endArea.areaName);
        tvCreateDate.setText(orderDetail.order.pastTime);
        tvPrice.setText("￥" + orderDetail.order.unitPrice + "元/吨");
        // Divided by 1000 before the km suffix; if the field is integral the remainder is dropped,
        // so 12345 shows as 12km.
        tvDensity.setText(orderDetail.order.distance.distance / 1000L + "km");

        tvSettlement.setText(orderDetail.settlementStandard);
        tvFixedFee.setText(orderDetail.fixFeeRemark);
        tvOdd.setText(orderDetail.amountOdd);
        tvLoseWeight.setText(orderDetail.loseWeight);

        // The driver section is shown only when the list has entries; otherwise the container
        // keeps whatever visibility the layout gives it.
        if (orderDetail.drivers != null && orderDetail.drivers.size() > 0) {
            linlayDriverList.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off so the list scrolls with the page around it, not
            // inside it.
            lvDriverList.setNestedScrollingEnabled(false);
            ownerDriverLayoutManager = new LinearLayoutManager(mActivity);
            ownerDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lvDriverList.setLayoutManager(ownerDriverLayoutManager);
            ownerDriverListAdapter = new BaseRecyclerAdapter(orderDetail.drivers, R.layout.adapter_demand_driver_list, DemandDriverListHolder.class);
            // Stores the unit price as a tag on the adapter, where the row holders can read it.
            ownerDriverListAdapter.setTag(R.id.tag_first, orderDetail.order.unitPrice);
            lvDriverList.setAdapter(ownerDriverListAdapter);
        }
        // The owner card needs both company (avatar, rating) and order (contact name and phone).
        if (orderDetail.company != null && orderDetail.order != null) {
            FrescoUtil.loadUrl(orderDetail.company.avatarFile, ivOwnerIcon);
            rellayOwnerDetail.setVisibility(View.VISIBLE);
            tvOwnerName.setText(orderDetail.order.contactName);
            tvOwnerPhone.setText(orderDetail.order.contactPhone);
            ratingBarOwner.setRating(orderDetail.company.evaluation);
        }
        // Same rule doCommit applies: scanOnly 1 with type 0 gives a grey, disabled button;
        // scanOnly 0, or scanOnly 1 with type 1, gives the red enabled one.
        if (orderDetail.order.scanOnly == 1 && type == 0) {
            btnCommit.setEnabled(false);
            btnCommit.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_bb));
            btnCommit.setText("只允许扫描接单");
        } else {
            btnCommit.setEnabled(true);
            btnCommit.setBackgroundColor(ContextCompat.getColor(this, R.color.red_ff));
            btnCommit.setText("接单");
        }
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.delivery_order_detail_owner_call})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                doCommit();
                break;
            case R.id.delivery_order_detail_owner_call:
                // Guards the dial action; it still reads orderDetail itself.
                if(orderDetail.order != null)
                    CommonUtil.callNumber(orderDetail.order.contactPhone, mActivity);
                break;
            default:
                break;
        }
    }

    private void doCommit(){
        // an unverified driver is sent to verification first, as MainActivity's gate does
        if (!UserSp.sharedInstance().isAuth()) {
            showVerifyDialog();
            return;
        }
        // Trace: canConfirm 1 with scanOnly 0 proceeds; scanOnly 1 proceeds only when type is 1;
        // canConfirm 0 or a scan-only order opened with type 0 goes to the else branch.
        if(orderDetail.order.canConfirm == 1 && (orderDetail.order.scanOnly == 0 || (orderDetail.order.scanOnly == 1 && type == 1))){
                // GPS is checked before permission, so with both missing the driver sees the GPS
                // toast first.
                if(!initGPS()){
                    ToastUtil.showToast("请打开GPS定位");
                    return;
                }
                if(!initLocationPermission()) {
                    showRequestPermission();
                    return;
                }
                // This dialog is hidden later by onLocationChanged on failure, or by
                // responseOrderConfirm after requestCommit.
                showLoadingDialog();
                // With once-location set, this yields a single callback to onLocationChanged.
                mlocationClient.startLocation();
        }
        else {
            // Ask the driver to finish the first order whose receipt is still pending
            if (orderDetail.drivers != null && orderDetail.drivers.size() > 0) {
                for (BulletinOrderEntity item : orderDetail.drivers) {
                    // Statuses 1 through 3 count as pending; the loop stops at the first match, so
                    // at most one alert appears.
                    if (item.status >= 1 && item.status <= 3) {
                        showAlert(item);
                        return;
                    }
                }
            }
        }
    }

    private void showAlert(BulletinOrderEntity bulletin) {
        // Status 2 gets only an acknowledgement; statuses 1 and 3 offer to upload a receipt.
        if (bulletin.status == 2) {
            new android.app.AlertDialog.Builder(DemandDetailActivity.this)
                    .setMessage("您有运单等待审核，请稍后再试！")
                    .setNegativeButton("确定", null)
                    .show();
        } else {
            // Status 1 asks for a first upload, status 3 for a re-upload after the receipt was
            // returned.
            android.app.AlertDialog.Builder dialog = new  android.app.AlertDialog.Builder(DemandDetailActivity.this)
                    .setMessage(bulletin.status == 1 ? "您有运单需要上传回单？" : "您有运单回单已打回，需要重新上传回单？")
                    .setPositiveButton("上传", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                            // Passes both the order id and its bulletin id to the sign screen.
                            Intent intent = getIntent(BulletinSignActivity.class);
                            intent.putExtra("orderId", bulletin.id);
                            intent.putExtra("bulletinId", bulletin.bulletinId);
                            startActivity(intent);

                        }
                    })
                    .setNegativeButton("取消", null);
            dialog.show();
        }
    }

    @Override
    public void responseGetOrderDetail(ResponseEntity responseEntity) {
        hideLoadingDialog();
        // A null response shows a toast and closes the screen, since there is nothing to display.
        if (responseEntity == null) {
            ToastUtil.showToast("请求错误");
            finish();
        } else {
            // Only category "info" counts as success, and its results are cast straight to
            // DemandDetailEntity; any other category shows the server message and closes.
            if (responseEntity.category.equals("info")) {
                orderDetail = (DemandDetailEntity) responseEntity.results;
                initOrderData();
            } else {
                ToastUtil.showToast(responseEntity.message);
                finish();
            }
        }
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity entity) {
        driverInfoEntity = entity;

        // Reads carNo from the entity right away, so it depends on the presenter passing a
        // non-null entity.
        initTraceStarted(entity.carNo);

    }

    private void initTraceStarted(String carNo) {
        // Hands the car number to the application, which starts tracing for it.
        MyApplication.getInstance().startTrace(carNo);
    }

    private boolean initGPS(){
        // Only the GPS provider is checked; network location being on does not count.
        LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void showVerifyDialog(){
        ConfirmVerifyDialog dialog = new ConfirmVerifyDialog(DemandDetailActivity.this);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                // Driver info with validate data picks a screen by verification status; anything
                // else goes to VerifyDriverDetailActivity.
                if (driverInfoEntity != null && driverInfoEntity.validate != null) {

                    Intent intent = null;
                    // verifyUserStatus false sends the driver to VerifyDriverDetail1Activity, true
                    // to UserProfileActivity.
                    if (!CommonUtil.verifyUserStatus(driverInfoEntity))
                        intent = getIntent(VerifyDriverDetail1Activity.class);
                    else
                        intent = getIntent(UserProfileActivity.class);
                    if (intent != null) {
                        // The id, type 2 and the driver object are attached only when the driver
                        // id is non-empty; otherwise the screen opens with no extras.
                        if (!StringUtil.isNullOrEmpty(driverInfoEntity.id)) {
                            intent.putExtra("id", driverInfoEntity.id);
                            intent.putExtra("type", 2);
                            intent.putExtra("driver", driverInfoEntity);
                        }
                        startActivity(intent);
                    }
                    dialog.dismiss();
                } else {
                    Intent intent = getIntent(VerifyDriverDetailActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private boolean initLocationPermission(){
        // Only coarse location is checked here.
        return ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void showRequestPermission(){
        RequestPermissionDialog dialog = new RequestPermissionDialog(mActivity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {

                // Sends the driver to system settings to grant location by hand instead of showing
                // a runtime prompt.
                startActivity(getAppDetailSettingIntent());
            }
        });
        dialog.show();
    }

    private Intent getAppDetailSettingIntent()
    {
        // FLAG_ACTIVITY_NEW_TASK is added on both branches.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two conditions cover every SDK level: 9 and above use the standard app-details
        // action with a package URI; 8 and below name the settings activity directly with the
        // package as an extra.
        if(Build.VERSION.SDK_INT >= 9){
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        else if(Build.VERSION.SDK_INT <= 8){
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }

    /**
     * Runs on the main thread for any BulletinOrderEntity posted while this screen is registered,
     * and opens that order's detail.
     */
    public void onEventMainThread(BulletinOrderEntity entity) {
        Intent intent = getIntent(BulletinOrderDetailActivity.class);
        intent.putExtra("orderId", entity.id);
        startActivity(intent);
    }

    /**
     * Dials the number carried by the event, on the main thread.
     */
    public void onEventMainThread(CallPhoneNumberEntity entity){
        CommonUtil.callNumber(entity.phoneNumber, mActivity);
    }

    /**
     * Plain onEvent runs on the posting thread, so a post made here sets the flag before post
     * returns.
     */
    public void onEvent(RefreshMainEntity entity){
        dataChanged = true;
    }

    private void requestCommit(){
        // Sends weight as the string "0"; orderId "123" gives {"demandId":"123","weight":"0"}.
        showLoadingDialog();
        ((DemandDetailPresenter) mPresenter).orderConfirm("{\"demandId\":\"" + orderId + "\",\"weight\":" + "\"0\"}");
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location only hides the dialog, with no message.
        if (aMapLocation != null) {
            // Error code 0 is a successful fix; any other code hides the dialog and explains that
            // the order has a distance limit.
            if (aMapLocation.getErrorCode() == 0){
                UserSp.sharedInstance().Latitude = aMapLocation.getLatitude();
                UserSp.sharedInstance().Longitude = aMapLocation.getLongitude();
                // Coordinates are saved before requestCommit is called, so the confirm request
                // follows a fresh fix.
                UserSp.sharedInstance().saveToPreference();
                requestCommit();
            }
            else {
                hideLoadingDialog();
                ToastUtil.showToast("由于接单有距离限制，无法获取当前位置，请检查位置信息设置");
            }
        } else {
            hideLoadingDialog();
        }
        // Stopped after every callback, whatever the outcome, so the next commit press starts a
        // new fix.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }
    }

    public void startLocation() {
        try {
            // Any exception while building the client is printed and swallowed, and bindView
            // continues.
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Together these ask for a single fix that reports the most recent result and then
            // stops.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            mlocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopLocation() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Cleared so later code sees that no client is active.
        mlocationClient = null;
    }

    @Override
    protected void onDestroy() {
        // Location is released and the bus unregistered before super.onDestroy.
        stopLocation();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void responseCheckBulletin(ResponseEntity responseEntity) {
    }

    @Override
    public void responseOrderConfirm(String result) {
        hideLoadingDialog();
        // Parsed once untyped to read the category, then again with a TypeReference so results
        // becomes a JSONObject carrying the new order's id.
        ResponseEntity responseEntity = JSON.parseObject(result, ResponseEntity.class);
        if (responseEntity != null) {
            if (responseEntity.category.equals("info")) {
                responseEntity = JSON.parseObject(result,new TypeReference<ResponseEntity<JSONObject>>(){});
                // The sound plays on a background thread, and the player releases itself when
                // playback completes.
                new Thread(new Runnable(){
                    public void run(){
                        new Thread(new Runnable(){
                            public void run(){
                                //播放音频
                                MediaPlayer mp2 = MediaPlayer.create(mActivity, mActivity.getResources().getIdentifier("bulletin_driver_acceptance2","raw", mActivity.getPackageName()));
                                mp2.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                                    public void onCompletion(MediaPlayer mp){
                                        mp.release();
                                    }
                                });
                                mp2.start();
                            }
                        }).start();
                    }
                }).start();

                if(responseEntity != null){
                    Intent intent = getIntent(BulletinOrderDetailActivity.class);
                    // Opens the newly created order using the id taken from the JSON results.
                    intent.putExtra("orderId", ((JSONObject) responseEntity.results).getString("id"));
                    startActivity(intent);
                }

                // Because onEvent runs on this thread, the post sets dataChanged to true, and the
                // getOrderDetail call after it sets it back to false; onResume then does not
                // refetch again.
                EventBus.getDefault().post(new RefreshMainEntity());
                getOrderDetail();
            } else {
                // On a failed confirm the message is shown and the screen stays open, so the
                // driver can try again.
                ToastUtil.showToast(responseEntity.message);
            }
        } else {
            ToastUtil.showToast("请求失败");
        }
    }
}
