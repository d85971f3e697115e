/*
 * Drives the screen where a driver adds a new vehicle or edits one passed in as "driverCar",
 * ending in a submission of one DriverCarEntity. Photos of the vehicle licence, road transport
 * permit, trailer licence and trailer road permit are picked, uploaded through the presenter, and
 * their gallery ids are stored on that entity. The vehicle and trailer licence photos are then
 * sent for text recognition, and the result prefills plate, type, energy, VIN, weights and dates.
 * Dictionary dialogs, a date picker and an EventBus plate-prefix event fill the remaining fields.
 * requestNextPage validates the form, copies it into the entity and posts it as JSON. Integer
 * request codes route every asynchronous result back: 300 to 600 for photos, 800 for type and
 * length, 10 for submission, and the OrcActivity codes for recognition.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.DriverCarEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.db.eventbus.CarNoTypeEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.VerifyDriverDetailPresenter;
import com.ixtano.wuliu.activity.ui.activity.orc.OrcActivity;
import com.ixtano.wuliu.activity.ui.activity.selectType.SelectCarTypeLengthActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBindBankCardActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.dialog.SelectCargoTypeDialog;
import com.ixtano.wuliu.activity.ui.dialog.SelectCarnoTypeDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IVerifyDriverDetail1View;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.DateUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.Transformation;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

/**
 * Receives results on two channels: presenter callbacks through the view interface
 * (responseUploadImage, responseRequestCommit), and MyCallback results (responseSuccess,
 * responseFail) for the direct service calls made in orcImage and requestNextPage.
 */
public class VerifyDriverDetail2Activity extends BaseActivity implements
        IVerifyDriverDetail1View, OnDateSetListener, MyCallBackListener {
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.car_type_length_text)
    TextView LengthType;
    @BindView(R.id.btn_edit)
    TextView btnEdit;
    @BindView(R.id.ll_vehicle)
    LinearLayout llVehicle;
    @BindView(R.id.verify_user_detail_card6_image)
    SimpleDraweeView ivCard6;
    @BindView(R.id.verify_user_detail_card4_image)
    SimpleDraweeView ivCard4;
    @BindView(R.id.verify_user_detail_card5_image)
    SimpleDraweeView ivCard5;
    @BindView(R.id.verify_driver_detail_carno_type)
    TextView btnCarNoType;
    @BindView(R.id.verify_driver_detail_car_id)
    EditText etCarNo;
    @BindView(R.id.verify_driver_detail_carno_color)
    TextView tvCarNoColor;
    @BindView(R.id.verify_driver_detail_car_type)
    TextView tvCarType;
    @BindView(R.id.verify_driver_detail_car_energy)
    TextView tvCarEngery;
    @BindView(R.id.verify_driver_detail_car_scrap_date)
    TextView tvCarScrapDate;
    @BindView(R.id.verify_driver_detail_car_check_date)
    TextView tvCarCheckDate;// 下次年审时间
    @BindView(R.id.verify_driver_transport_startDt)
    TextView tvTransportStartDt;// 运输证有效期开始
    @BindView(R.id.verify_driver_transport_endDt)
    TextView tvTransportEndDt; // 运输证有效期结束
    @BindView(R.id.verify_driver_detail_car_vin)
    EditText etCarVin;
    @BindView(R.id.verify_driver_detail_trailer_type)
    TextView btnTrailerType; // 车牌类型（挂车）
    @BindView(R.id.verify_driver_detail_trailer_no)
    EditText etTrailerNo;   // 车牌号（挂车）
    @BindView(R.id.btn_vehicle_insurance)
    TextView btnVehicleInsurance; // 车辆保险
    private TimePickerDialog timePickerDialog;
    private SelectCargoTypeDialog carTypeDialog;  // 车辆类型
    private SelectCargoTypeDialog carNoColorDialog;
    private SelectCargoTypeDialog carEngeryDialog;
    @BindView(R.id.verify_driver_detail_car_tonnage)
    EditText etCarTonnage;
    @BindView(R.id.verify_driver_detail_car_loadtonnage)
    EditText etCarLoadTonnage;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.car_type_transport_no)
    EditText etTransportNo;
    @BindView(R.id.car_type_license_no)
    EditText etLicenseNo;
    private DriverCarEntity driverCarEntity;
    @BindView(R.id.verify_driver_detail_card7_failed_text)
    TextView tvCard7Failed;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.verify_driver_detail_card5_failed_text)
    TextView tvCard5Failed;
    @BindView(R.id.verify_driver_detail_card4_failed_text)
    TextView tvCard4Failed;
    @BindView(R.id.verify_driver_detail_card6_failed_text)
    TextView tvCard6Failed;
    @BindView(R.id.verify_user_detail_card7_image)
    SimpleDraweeView ivCard7;
    @BindView(R.id.gua_car)
    LinearLayout guaCar;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;   // 挂车信息填写布局
    @BindView(R.id.is_gua)
    CheckBox isGua;
    @BindView(R.id.gua_title)
    TextView guaTitle;
    /**
     * True when the vehicle is treated as a tractor with a trailer. It is set by the checkbox
     * listener, by a recognised vehicle type containing "牵引车", or by the existing car having a
     * trailer photo, and it gates the trailer photo checks in requestNextPage and setEditable.
     */
    private boolean isGuaCar;
    /**
     * The car being edited, read from the "driverCar" extra; null means a new car is being added,
     * and most branches below switch on that.
     */
    private DriverCarEntity oldCar;
    /**
     * Index-aligned with proinces: the location callback finds the province name at index i and
     * shows the abbreviation at the same index, e.g. "河南省" at index 1 gives "豫". Both arrays must
     * keep the same length and order.
     */
    private String[] carNoTypes = new String[]{"皖", "豫", "赣", "苏", "浙", "京", "津", "冀", "晋", "蒙", "辽", "吉",
            "黑", "沪", "闽", "鲁", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新", "台"};
    private String[] proinces = new String[]{"安徽省", "河南省", "江西省", "江苏省", "浙江省", "北京市", "天津市", "河北省", "山西省",
            "内蒙古自治区", "辽宁省", "吉林省", "黑龙江省", "上海市", "福建省", "山东省", "湖北省", "湖南省", "广东省", "广西壮族自治区",
            "海南省", "重庆市", "四川省", "贵州省", "云南省", "西藏自治区", "陕西省", "甘肃省", "青海省", "宁夏回族自治区", "维吾尔自治区",
            "台湾省"};
    public static final int PICTURE_PERMISSION = 0x6f;
    /**
     * carShape and carLength hold the names shown in LengthType; the matching ...Value fields hold
     * the codes copied into the entity on submit. Both are only set from the type/length screen
     * (request 800).
     */
    private String carShape;
    private String carShapeValue;
    private String carLength;
    private String carLengthValue;
    /**
     * Rebuilt on every tap of the plate prefix; onEventMainThread cancels whichever instance was
     * last shown.
     */
    private SelectCarnoTypeDialog selectCarnoTypeDialog;
    /**
     * Held as a field so that showDatePicker can set the wheel type and starting time on it before
     * each show, not only when the dialog is first built.
     */
    private TimePickerDialog.Builder builder = new TimePickerDialog.Builder();

    /**
     * Handles MyCallback results by request code: 10 is the car submission from requestNextPage;
     * vehicleLicense and trailerLicense are recognition results started by orcImage.
     */
    @Override
    public void responseSuccess(int requestCode, ResponseEntity entitiy) {
        hideLoadingDialog();
        if (requestCode == 10) {
            // The cast holds because requestNextPage builds its MyCallback with
            // UserMessageCountEntitiy.class.
            final UserMessageCountEntitiy entity = (UserMessageCountEntitiy) entitiy.results;
            LayoutUtil.postRuleDailog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // After the rules dialog is confirmed, a non-empty carId opens the insurance
                    // screen for that car; otherwise a bank card count of zero or less opens card
                    // binding. In every case the screen then reports RESULT_OK and finishes.
                    if (!StringUtil.isNullOrEmpty(entity.carId)) { // 车未保险
                        Intent intent = getIntent(VehicleInsuranceActivity.class);
                        intent.putExtra("carId", entity.carId);
                        startActivity(intent);
                    } else if (entity.dBankCardNum <= 0) {
                        Intent intent = getIntent(UserBindBankCardActivity.class);
                        startActivity(intent);
                    }
                    setResult(RESULT_OK);
                    finish();
                }
            }).show();
        }
        if (requestCode == OrcActivity.vehicleLicense) {  // 行驶证
            // Recognition results come back as a raw JSON string because orcImage builds its
            // callback with String.class; an ErrorCode of 0 means the fields below are present.
            JSONObject jsonObject = JSON.parseObject((String) entitiy.results);
            int errorCode = jsonObject.getIntValue("ErrorCode");
            if (errorCode == 0) {  // 解析成功，否则是失败
                String carNoStr = jsonObject.getString("PlateNo");  // 车牌号
                String carTypeStr = jsonObject.getString("VType");  // 车辆类型
                // The empty check comes first because indexOfGua calls indexOf on its argument and
                // would fail on null. A type containing "牵引车" switches on trailer mode.
                isGuaCar = !StringUtil.isNullOrEmpty(carTypeStr) && indexOfGua(carTypeStr);
                // When the checked state changes, the listener from bindView also fires and writes
                // the same flag and visibility.
                isGua.setChecked(isGuaCar);
                if(isGuaCar){   // 车辆类型是牵引车时
                    guaTitle.setVisibility(View.VISIBLE);
                    guaCar.setVisibility(View.VISIBLE);
                }else{
                    guaTitle.setVisibility(View.GONE);
                    guaCar.setVisibility(View.GONE);
                }
                if (!StringUtil.isNullOrEmpty(carNoStr)) {
                    // The first character is the province prefix and the rest is the number, e.g.
                    // "皖A12345" becomes "皖" and "A12345"; requestNextPage joins them back.
                    btnCarNoType.setText(carNoStr.substring(0, 1));
                    etCarNo.setText(carNoStr.substring(1));
                }
                if (!StringUtil.isNullOrEmpty(carTypeStr)) { // 车辆类型
                    // Maps the recognised name onto the "licenseCode" dictionary; when the name is
                    // not found, neither the text nor licenseType changes.
                    CarTypeEntity carTypeEntity = carTypeDialog.getByName(carTypeStr);
                    if (carTypeEntity != null) {
                        tvCarType.setText(carTypeEntity.fieldName);
                        driverCarEntity.licenseType = carTypeEntity.fieldValue;
                    }
                }
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("VIN"))) { // 车架号
                    etCarVin.setText(jsonObject.getString("VIN"));
                }
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("FuelType"))) { // 能源类型
                    CarTypeEntity carTypeEntity = carEngeryDialog.getByName(jsonObject.getString("FuelType"));
                    if (carTypeEntity != null) {
                        tvCarEngery.setText(carTypeEntity.fieldName);
                        driverCarEntity.vehicleEnergyType = carTypeEntity.fieldValue;
                    }
                }
                // Both weights are written through StringUtil.getWeightStr on every successful
                // recognition, replacing whatever was typed; requestNextPage reads them back from
                // these fields.
                etCarLoadTonnage.setText(StringUtil.getWeightStr(jsonObject.getString("LadenMass"))); // 核定载质量
                etCarTonnage.setText(StringUtil.getWeightStr(jsonObject.getString("UnladenMass")));   // 整备质量
                // Owner, use character and authority have no field on screen and go straight onto
                // the entity, so they reach the server only through this recognition step.
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("Owner"))) {  // 持证人姓名
                    driverCarEntity.drivingName = jsonObject.getString("Owner");
                }
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("UseCharacter"))) {  // 使用性质
                    driverCarEntity.useCharacter = jsonObject.getString("UseCharacter");
                }
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("Authority"))) {  // 发证机构
                    driverCarEntity.issuingOrganizations = jsonObject.getString("Authority");
                }
                String scrapTime = jsonObject.getString("Record");  // 记录
                // The length check of at least 13 keeps the fixed substrings on the next line in
                // range; the two pieces are joined with "-" and parsed as yyyy-MM into the annual
                // check field.
                if (!StringUtil.isNullOrEmpty(scrapTime) && scrapTime.length() >= 13) {
                    String subTimeStr = scrapTime.substring(6, 9) + "-" + scrapTime.substring(11, 12); // 年月
                    tvCarCheckDate.setText(DateUtil.toPattern(subTimeStr, "yyyy-MM"));
                }
                String checkTime = jsonObject.getString("ReMarks");
                // More than 7 characters guarantees a non-empty remainder after dropping the first
                // 7, which is parsed as yyyy-MM-dd into the scrap date field.
                if (!StringUtil.isNullOrEmpty(checkTime) && checkTime.length() > 7) {
                    checkTime = checkTime.substring(7); // 年月日
                    tvCarScrapDate.setText(DateUtil.toPattern(checkTime, "yyyy-MM-dd"));
                }
                tvCard4Failed.setVisibility(View.GONE);
            } else {
                tvCard4Failed.setVisibility(View.VISIBLE);
            }
            // The vehicle section is revealed whether recognition succeeded or failed, so the user
            // can type the fields by hand.
            llVehicle.setVisibility(View.VISIBLE);
        }
        // The trailer licence result only fills the trailer plate, split the same way as the main
        // plate.
        if (requestCode == OrcActivity.trailerLicense) {  // 挂车行驶证
            JSONObject jsonObject = JSON.parseObject((String) entitiy.results);
            int errorCode = jsonObject.getIntValue("ErrorCode");
            if (errorCode == 0) {  // 解析成功，否则是失败
                String carNoStr = jsonObject.getString("PlateNo");  // 车牌号
                if (!StringUtil.isNullOrEmpty(carNoStr)) {
                    btnTrailerType.setText(carNoStr.substring(0, 1));
                    etTrailerNo.setText(carNoStr.substring(1));
                }
                tvCard6Failed.setVisibility(View.GONE);
            } else {
                tvCard6Failed.setVisibility(View.VISIBLE);
            }
            llTrailer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        ToastUtil.showToast(message);
        hideLoadingDialog();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_verify_driver_detail2;
    }

    @Override
    public void getIntentValue() {
        // A missing extra yields null, which puts the screen in add mode.
        oldCar = (DriverCarEntity) getIntent().getSerializableExtra("driverCar");
    }

    @Override
    public BasePresenter getPresenter() {
        return new VerifyDriverDetailPresenter();
    }

    /**
     * The order matters: driverCarEntity must exist before initCarData and the dialog callbacks
     * write to it, and carTypeDialog and carEngeryDialog must exist before any recognition result
     * calls getByName on them.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Touching the scroll area moves focus to it, pulling focus and the keyboard off the text
        // fields; returning false lets the scroll view still handle the touch.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
        isGua.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isGuaCar = isChecked;
                if(isChecked){
                    guaTitle.setVisibility(View.VISIBLE);
                    guaCar.setVisibility(View.VISIBLE);
                }else{
                    guaTitle.setVisibility(View.GONE);
                    guaCar.setVisibility(View.GONE);
                }
            }
        });
        // A transformation method only changes how the text is displayed; requestNextPage
        // uppercases the stored plate itself.
        etCarNo.setTransformationMethod(new Transformation());
        // A fresh entity is used in both modes. When editing, only the id is copied, so the photo
        // ids stay empty unless photos are uploaded again, which is why requestNextPage checks
        // photos only when oldCar is null.
        driverCarEntity = new DriverCarEntity();
        if (oldCar == null) {  // 新增车
            btnVehicleInsurance.setVisibility(View.GONE);
            // In add mode the location lookup preselects the plate prefix from the reported
            // province; if no name matches, the prefix text is left unchanged.
            MyApplication.getInstance().startBDLocation(true, new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (bdLocation != null) {
                        String city = bdLocation.getProvince();
                        for (int i = 0; i < proinces.length; i++) {
                            if (proinces[i].equals(city)) {
                                btnCarNoType.setText(carNoTypes[i]);
                            }
                        }
                    }
                }
            });
        } else {
            btnVehicleInsurance.setVisibility(View.VISIBLE);
            driverCarEntity.id = oldCar.id;
            initCarData(oldCar);
        }
        // The listener is called back once the "VehiclePlateColorCode" dictionary is ready; its
        // status is ignored. In edit mode it converts the stored code back to a display name and
        // reloads plateColor onto the fresh entity, which requestNextPage requires.
        carNoColorDialog = new SelectCargoTypeDialog(this, "VehiclePlateColorCode", new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (oldCar == null)
                    return;
                CarTypeEntity carTypeEntity = carNoColorDialog.getByValue(oldCar.plateColor);
                if (carTypeEntity != null) {
                    tvCarNoColor.setText(carTypeEntity.fieldName);
                    driverCarEntity.plateColor = carTypeEntity.fieldValue;
                }
            }
        });
        // Confirming writes both the visible name and the code that is submitted.
        carNoColorDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                CarTypeEntity carTypeEntity = carNoColorDialog.getCargoType();
                tvCarNoColor.setText(carTypeEntity.fieldName);
                driverCarEntity.plateColor = carTypeEntity.fieldValue;
                dialog.dismiss();
            }
        });
        carEngeryDialog = new SelectCargoTypeDialog(this, "VehicleEnergyType", new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (oldCar == null)
                    return;
                CarTypeEntity carTypeEntity = carEngeryDialog.getByValue(oldCar.vehicleEnergyType);
                if (carTypeEntity != null) {
                    tvCarEngery.setText(carTypeEntity.fieldName);
                    driverCarEntity.vehicleEnergyType = carTypeEntity.fieldValue;
                }
            }
        });
        carEngeryDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                CarTypeEntity carTypeEntity = carEngeryDialog.getCargoType();
                tvCarEngery.setText(carTypeEntity.fieldName);
                driverCarEntity.vehicleEnergyType = carTypeEntity.fieldValue;
                dialog.dismiss();
            }
        });
        // The "licenseCode" dictionary is also the one searched by name when a vehicle licence is
        // recognised.
        carTypeDialog = new SelectCargoTypeDialog(this, "licenseCode", new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (oldCar == null)
                    return;
                CarTypeEntity carTypeEntity = carTypeDialog.getByValue(oldCar.licenseType);
                if (carTypeEntity != null) {
                    tvCarType.setText(carTypeEntity.fieldName);
                    driverCarEntity.licenseType = carTypeEntity.fieldValue;
                }
            }
        });
        carTypeDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                CarTypeEntity carTypeEntity = carTypeDialog.getCargoType();
                tvCarType.setText(carTypeEntity.fieldName);
                driverCarEntity.licenseType = carTypeEntity.fieldValue;
                dialog.dismiss();
            }
        });
        // Submit stays disabled until checkBtn runs after a photo upload or a plate prefix pick.
        btnCommit.setEnabled(false);
    }

    /**
     * True shows "重新上传" on the vehicle photos and makes them tappable, and does the same for the
     * trailer photos only in trailer mode. False restores each label from oldCar.validate, which
     * this branch reads without a null check, so oldCar and its validate must be set. That holds
     * only because the edit button is shown by initCarData.
     */
    private void setEditable(boolean isCheck) {
        if (isCheck) {
            btnEdit.setText("取消");
            tvCard4Failed.setVisibility(View.VISIBLE);
            tvCard4Failed.setText("重新上传");
            ivCard4.setEnabled(true);
            tvCard5Failed.setVisibility(View.VISIBLE);
            tvCard5Failed.setText("重新上传");
            ivCard5.setEnabled(true);
            isGua.setEnabled(true);
            if(isGuaCar){
                tvCard6Failed.setVisibility(View.VISIBLE);
                ivCard6.setEnabled(true);
                tvCard6Failed.setText("重新上传");
                tvCard7Failed.setVisibility(View.VISIBLE);
                ivCard7.setEnabled(true);
                tvCard7Failed.setText("重新上传");
            }
        } else {
            btnEdit.setText("编辑");
            if (oldCar.validate.drivingPhoto != null)
                checkStatus(oldCar.validate.drivingPhoto.status, ivCard4, tvCard4Failed);

            if (oldCar.validate.roadLicenseFile != null)
                checkStatus(oldCar.validate.roadLicenseFile.status, ivCard5, tvCard5Failed);

            // Trailer statuses are restored only when trailer mode is on and the old car has both
            // trailer images.
            if(isGuaCar && !StringUtil.isNullOrEmpty(oldCar.trailerPhoto) && !StringUtil.isNullOrEmpty(oldCar.trailerRoadLicense)){
                if (oldCar.validate.trailerPhoto != null)
                    checkStatus(oldCar.validate.trailerPhoto.status, ivCard6, tvCard6Failed);

                if (oldCar.validate.trailerRoadLicense != null)
                    checkStatus(oldCar.validate.trailerRoadLicense.status, ivCard7, tvCard7Failed);
            }
            // The trailer checkbox is locked again outside edit mode; only the true branch unlocks
            // it.
            isGua.setEnabled(false);
        }
    }

    /**
     * Fills the form from a saved car: loads any stored images, splits the plate, copies dates,
     * numbers and weights, sets trailer mode, shows type and length, then applies each photo's
     * review status.
     */
    private void initCarData(DriverCarEntity item) {
        btnEdit.setVisibility(View.VISIBLE);
        if (!StringUtil.isNullOrEmpty(item.drivingPhoto)) {
            FrescoUtil.loadUrl(StringUtil.getImageUrl(item.drivingPhoto), ivCard4);
        }
        if (!StringUtil.isNullOrEmpty(item.roadLicenseFile)) {
            FrescoUtil.loadUrl(StringUtil.getImageUrl(item.roadLicenseFile), ivCard5);
        }
        if (!StringUtil.isNullOrEmpty(item.trailerPhoto)) {
            FrescoUtil.loadUrl(StringUtil.getImageUrl(item.trailerPhoto), ivCard6);
        }
        if (!StringUtil.isNullOrEmpty(item.trailerRoadLicense)) {
            FrescoUtil.loadUrl(StringUtil.getImageUrl(item.trailerRoadLicense), ivCard7);
        }
        llVehicle.setVisibility(View.VISIBLE);
        // carNo is dereferenced directly, so the saved car must carry a non-null plate; an empty
        // plate leaves both plate fields untouched.
        if (item.carNo.length() > 0) {
            etCarNo.setText(item.carNo.substring(1));
            btnCarNoType.setText(item.carNo.substring(0, 1));
        }

        tvCarCheckDate.setText(item.driverPermitTo);
        tvCarScrapDate.setText(item.annulmentPeriodTo);
        tvTransportStartDt.setText(item.roadTransportPeriodFrom);
        tvTransportEndDt.setText(item.roadTransportPeriodTo);
        etCarVin.setText(item.vin);
        etCarLoadTonnage.setText(item.tonnage);
        etCarTonnage.setText(item.selfWeight);
        etTransportNo.setText(item.transportNo);
        etLicenseNo.setText(item.roadLicenseNo);
        etTrailerNo.setText(item.trailerNo);
        // Trailer mode is decided only by whether a trailer licence photo is stored.
        if (!StringUtil.isNullOrEmpty(item.trailerPhoto)) {  // 挂车
            isGua.setChecked(true);
            isGuaCar = true;
            guaTitle.setVisibility(View.VISIBLE);
            guaCar.setVisibility(View.VISIBLE);
            llTrailer.setVisibility(View.VISIBLE);
        } else {
            isGua.setChecked(false);
            isGuaCar = false;
            guaTitle.setVisibility(View.GONE);
            guaCar.setVisibility(View.GONE);
            llTrailer.setVisibility(View.GONE);
        }
        // Shape and length names are joined without a separator, e.g. "A" and "B" show as "AB".
        // carShapeValue and carLengthValue are not set here, so they stay null on submit unless a
        // type is picked again.
        String CarShape = "";
        String CarLength = "";
        if (item != null && !StringUtil.isNullOrEmpty(item.carShapeStr)) {
            CarShape = item.carShapeStr;
        }
        if (item != null && !StringUtil.isNullOrEmpty(item.carLengthStr)) {
            CarLength = item.carLengthStr;
        }
        LengthType.setText(CarShape + CarLength);
        if (item.validate != null) {
            if (item.validate.drivingPhoto != null)
                checkStatus(item.validate.drivingPhoto.status, ivCard4, tvCard4Failed);

            if (item.validate.roadLicenseFile != null)
                checkStatus(item.validate.roadLicenseFile.status, ivCard5, tvCard5Failed);

            if(!StringUtil.isNullOrEmpty(item.trailerPhoto) && item.validate.trailerPhoto!= null)
                checkStatus(item.validate.trailerPhoto.status, ivCard6, tvCard6Failed);

            if(!StringUtil.isNullOrEmpty(item.trailerRoadLicense) && item.validate.trailerRoadLicense!= null)
                checkStatus(item.validate.trailerRoadLicense.status, ivCard7, tvCard7Failed);
        }
    }

    /**
     * Review status decides the photo slot: "-1" (rejected) shows "审核未通过" and re-enables the image
     * for re-upload; "0" shows "审核中" with the image disabled; "1" hides the label with the image
     * disabled. Any other value leaves the label untouched and the image disabled.
     */
    private void checkStatus(String status, SimpleDraweeView ivCard4, TextView tvCard4Failed) {
        ivCard4.setEnabled(false);
        if (status.equals("-1")) {
            tvCard4Failed.setVisibility(View.VISIBLE);
            tvCard4Failed.setText("审核未通过");
            ivCard4.setEnabled(true);
        } else if (status.equals("0")) {
            tvCard4Failed.setVisibility(View.VISIBLE);
            tvCard4Failed.setText("审核中");
        } else if (status.equals("1")) {
            tvCard4Failed.setVisibility(View.GONE);
        }

    }

    /**
     * Codes 4 to 7 select annual check, scrap date, transport permit start and transport permit
     * end. The code is also the fragment tag, and the shared callback reads it back with getTag to
     * decide which field to write.
     */
    private void showDatePicker(int v) {
        // The callback, ±30 year range and colours are configured only once, when the dialog is
        // first created.
        if (timePickerDialog == null) {
            builder.setCallBack(new OnDateSetListener() {

                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    Log.d("选择日期", "日期：" + millseconds);
                    if (timePickerView.getTag().equals("4")) {
                        tvCarCheckDate.setText(DateUtil.toPattern(new Date(millseconds), "yyyy-MM"));
                    } else if (timePickerView.getTag().equals("5")) {
                        tvCarScrapDate.setText(DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd"));
                    } else if (timePickerView.getTag().equals("6")) {
                        tvTransportStartDt.setText(DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd"));
                    } else if (timePickerView.getTag().equals("7")) {
                        tvTransportEndDt.setText(DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd"));
                    }
                }
            }).setCyclic(false).setTitleStringId("选择日期")
                    .setMinMillseconds(DateUtil.addYear(-30).getTime())
                    .setMaxMillseconds(DateUtil.addYear(30).getTime())
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.blue_19))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                    .setThemeColor(getResources().getColor(R.color.blue_19));
            timePickerDialog = builder.build();
        }
        Date date = null;
        // Reset on every call so that YEAR_MONTH, chosen for code 4, does not carry over to the
        // full-date fields.
        builder.setType(Type.YEAR_MONTH_DAY);
        if (v == 4) {
            builder.setType(Type.YEAR_MONTH);
            // Text that cannot be parsed gives null, and no starting time is set for this show.
            date = DateUtil.toDate(tvCarCheckDate.getText().toString());
        } else if (v == 5) {
            date = DateUtil.toDate(tvCarScrapDate.getText().toString());
        } else if (v == 6) {
            date = DateUtil.toDate(tvTransportStartDt.getText().toString());
        } else if (v == 7) {
            date = DateUtil.toDate(tvTransportEndDt.getText().toString());
        }

        if (date != null)
            builder.setCurrentMillseconds(date.getTime());

        timePickerDialog.show(getSupportFragmentManager(), String.valueOf(v));
    }

    /**
     * Photo taps start pickers with codes 300 to 600, which responseUploadImage maps to the
     * vehicle licence, transport permit, trailer licence and trailer road permit; 800 opens type
     * and length selection.
     */
    @OnClick({R.id.back_btn, R.id.verify_user_detail_card4_image, R.id.verify_user_detail_card5_image,R.id.verify_user_detail_card6_image,R.id.verify_user_detail_card7_image,
            R.id.verify_driver_detail_carno_type, R.id.verify_driver_detail_carno_color, R.id.verify_driver_detail_car_energy, R.id.verify_driver_detail_car_type,
            R.id.verify_driver_detail_car_scrap_date, R.id.verify_driver_detail_car_check_date, R.id.verify_driver_transport_startDt, R.id.verify_driver_transport_endDt
            , R.id.commit_btn, R.id.btn_genius, R.id.btn_edit, R.id.btn_vehicle_insurance, R.id.car_type_length_text})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.car_type_length_text: // 车型
                startActivityForResult(getIntent(SelectCarTypeLengthActivity.class), 800);
                break;
            case R.id.verify_user_detail_card4_image: // 行驶证
                showPicker(300);
                break;
            case R.id.verify_user_detail_card5_image: //运输证
                showPicker(400);
                break;
            case R.id.verify_user_detail_card6_image: //挂车行驶证
                showPicker(500);
                break;
            case R.id.verify_user_detail_card7_image: //挂车道路运输证
                showPicker(600);
                break;
            case R.id.btn_edit:
                // The button's selected state is the edit-mode flag: each tap flips it and passes
                // the new value to setEditable.
                v.setSelected(!v.isSelected());
                setEditable(v.isSelected());
                break;
            case R.id.verify_driver_detail_carno_type:  // 车牌类型
                showSelectCarnoTypeDialog();
                break;
            case R.id.verify_driver_detail_carno_color:  // 车牌颜色
                carNoColorDialog.show();
                break;
            case R.id.verify_driver_detail_car_type:  // 车类型
                carTypeDialog.show();
                break;
            case R.id.verify_driver_detail_car_energy: // 能源类型
                carEngeryDialog.show();
                break;
            case R.id.verify_driver_detail_car_scrap_date: // 报废日
                showDatePicker(5);
                break;
            case R.id.verify_driver_detail_car_check_date:  // 年检日期
                showDatePicker(4);
                break;
            case R.id.verify_driver_transport_startDt:  // 运输证有效期开始
                showDatePicker(6);
                break;
            case R.id.verify_driver_transport_endDt:  // 运输证有效期结束
                showDatePicker(7);
                break;
            case R.id.commit_btn:
                requestNextPage();
                break;
            case R.id.btn_genius:  // 填写帮助
                startActivity(getIntent(AboutActivity.class));
                break;
            case R.id.btn_vehicle_insurance:  // 车辆保险
                if (oldCar != null) {
                    Intent intent = getIntent(VehicleInsuranceActivity.class);
                    intent.putExtra("carId", oldCar.id);
                    startActivity(intent);
                }
                break;
            case R.id.back_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Request code for the picker that opens once the permission request is answered.
     */
    private int pickerRequestCode;

    /**
     * The picker is retried after any answer with results. showPicker checks the permissions
     * again, and if they were refused it ends in its toast branch, because the agree button
     * already set both flags to true, so the request is not repeated in a loop.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PICTURE_PERMISSION && grantResults.length > 0) {
            showPicker(pickerRequestCode);
        }
    }

    /**
     * All three of camera and read and write storage must be granted. The picker then allows one
     * image, with camera capture and compression, and its result returns to onActivityResult under
     * the same request code.
     */
    private void showPicker(final int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .isGif(true)
                    .isCamera(true)
                    .compress(true)
                    .forResult(requestCode);
        } else {
            // Both flags are true once the user has agreed in the dialog below, so after a later
            // refusal only the toast appears instead of asking again.
            if (UserSp.sharedInstance().pictureLimit && UserSp.sharedInstance().cameraLimit) {
                ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
                return;
            }
            new AlertDialog.Builder(this)
                    .setMessage("APP需要访问您的相机和相册选择您要反馈的图片，拒绝访问将不能完成图片上传，但不影响使用其他功能")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The flags are saved and the request code is kept before asking,
                            // because onRequestPermissionsResult needs pickerRequestCode to reopen
                            // the right picker.
                            UserSp.sharedInstance().pictureLimit = UserSp.sharedInstance().cameraLimit = true;
                            UserSp.sharedInstance().saveToPreference();
                            pickerRequestCode = requestCode;
                            ActivityCompat.requestPermissions(VerifyDriverDetail2Activity.this,
                                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    PICTURE_PERMISSION);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining clears both flags, so the next tap shows this explanation dialog
                    // again.
                    UserSp.sharedInstance().pictureLimit = UserSp.sharedInstance().cameraLimit = false;
                    UserSp.sharedInstance().saveToPreference();
                    ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
                }
            }).show();
        }
    }

    /**
     * This only enables submit; nothing in this screen disables it again after the first upload or
     * prefix pick.
     */
    private void checkBtn() {
        btnCommit.setEnabled(true);
    }

    /**
     * A new dialog is made on each tap; the chosen prefix does not come back here but arrives as a
     * CarNoTypeEntity event in onEventMainThread.
     */
    private void showSelectCarnoTypeDialog() {
        selectCarnoTypeDialog = new SelectCarnoTypeDialog(mActivity);
        selectCarnoTypeDialog.show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. Photo checks apply
     * only when adding a car, trailer photo checks only in trailer mode, and the remaining fields
     * apply in both modes. The form is then copied onto the entity and sent with request code 10,
     * which responseSuccess handles.
     */
    private void requestNextPage() {
        //车辆行驶证
        if (oldCar == null && StringUtil.isNullOrEmpty(driverCarEntity.drivingPhoto)) {
            ToastUtil.showToast("请上传行驶证正副页");
            return;
        }
        //道路运输证
        if (oldCar == null && StringUtil.isNullOrEmpty(driverCarEntity.roadLicenseFile)) {
            ToastUtil.showToast("请上传道路运输证");
            return;
        }
        //车牌号
        if (btnCarNoType.getText().toString().length() == 0 || etCarNo.getText().toString().trim().length() == 0) {
            ToastUtil.showToast("请输入车牌号");
            return;
        }
        // 挂车行驶证
        if(oldCar == null && isGuaCar && StringUtil.isNullOrEmpty(driverCarEntity.trailerPhoto)){
            ToastUtil.showToast("该车是牵引车请上传挂车行驶证");
            return;
        }
        // 挂车道路运输证
        if(oldCar == null && isGuaCar && StringUtil.isNullOrEmpty(driverCarEntity.trailerRoadLicense)){
            ToastUtil.showToast("该车是牵引车请上传挂车道路运输证");
            return;
        }
        if (StringUtil.isNullOrEmpty(driverCarEntity.plateColor)) {
            ToastUtil.showToast("请设置车牌颜色");
            return;
        }
        if (StringUtil.isNullOrEmpty(driverCarEntity.vehicleEnergyType)) {
            ToastUtil.showToast("请设置能源类型");
            return;
        }

        //整备质量
        if (StringUtil.isNullOrEmpty(etCarTonnage.getText().toString())) {
            ToastUtil.showToast("请输入整备质量");
            return;
        }
        //核载质量
        if (StringUtil.isNullOrEmpty(etCarLoadTonnage.getText().toString())) {
            ToastUtil.showToast("请输入核载质量");
            return;
        }
        //运输证号
        if (StringUtil.isNullOrEmpty(etTransportNo.getText().toString())) {
            ToastUtil.showToast("请输入运输证号");
            return;
        }
        //许可证号
        if (StringUtil.isNullOrEmpty(etLicenseNo.getText().toString())) {
            ToastUtil.showToast("请输入许可证号");
            return;
        }
        // The dates and VIN are copied even when empty; only the checks above are enforced.
        driverCarEntity.tonnage = etCarLoadTonnage.getText().toString();
        driverCarEntity.selfWeight = etCarTonnage.getText().toString();
        driverCarEntity.transportNo = etTransportNo.getText().toString();
        driverCarEntity.roadLicenseNo = etLicenseNo.getText().toString();
        driverCarEntity.driverPermitTo = tvCarCheckDate.getText().toString();
        driverCarEntity.annulmentPeriodTo = tvCarScrapDate.getText().toString();
        driverCarEntity.roadTransportPeriodFrom = tvTransportStartDt.getText().toString();
        driverCarEntity.roadTransportPeriodTo = tvTransportEndDt.getText().toString();
        driverCarEntity.vin = etCarVin.getText().toString();
        // Prefix and number are joined and uppercased, e.g. "皖" and "a12345" become "皖A12345";
        // uppercasing leaves the Chinese prefix unchanged.
        driverCarEntity.carNo = btnCarNoType.getText().toString() + etCarNo.getText().toString();
        driverCarEntity.carNo = driverCarEntity.carNo.toUpperCase();
        // The trailer plate is built the same way even when trailer mode is off, so it can hold
        // just the prefix text.
        driverCarEntity.trailerNo = btnTrailerType.getText().toString() + etTrailerNo.getText().toString(); // 挂车部分
        driverCarEntity.trailerNo = driverCarEntity.trailerNo.toUpperCase();
        driverCarEntity.carLength = carLengthValue;
        driverCarEntity.carShape = carShapeValue;
        showLoadingDialog();
        // The whole entity is serialised with fastjson's default settings, so null and empty
        // fields go out as serialised by the library.
        CommonUtil.getService().requestAuthCar(JSONObject.toJSONString(driverCarEntity))
                .enqueue(new MyCallback(10, this, UserMessageCountEntitiy.class));

    }

    /**
     * A fastjson property filter that drops any property whose value is null, renders as an empty
     * string or renders as "0"; it only takes effect where it is passed to the serialiser.
     */
    private SerializeFilter filter = new PropertyFilter() {
        public boolean apply(Object object, String name, Object value) {
            if (value == null || value.toString().equals("") || value.toString().equals("0")) {
                return false;
            }
            return true;
        }
    };

    /**
     * Only RESULT_OK results are handled. Code 800 carries "type" and "length" extras, and both
     * are read without null checks. Every other code is treated as a picture selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 800) {
                CarTypeEntity carType = (CarTypeEntity) data.getSerializableExtra("type");
                // "不限" clears both the shown name and the submitted code, so no shape is sent.
                if (carType.fieldName.equals("不限")) {
                    carShape = "";
                    carShapeValue = "";
                } else {
                    carShape = carType.fieldName;
                    carShapeValue = carType.fieldValue;
                }
                CarTypeEntity lengthType = (CarTypeEntity) data.getSerializableExtra("length");
                if (lengthType.fieldName.equals("不限")) {
                    carLength = "";
                    carLengthValue = "";
                } else {
                    carLength = lengthType.fieldName;
                    carLengthValue = lengthType.fieldValue;
                }
                LengthType.setText(carShape + carLength);
            } else {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    LocalMedia image = selectList.get(0);
                    String imatePath = image.getPath();
                    // The compressed file is used when one exists, except for GIFs, which keep the
                    // original path.
                    if (image.isCompressed() && !imatePath.contains(".gif") && !imatePath.contains(".GIF"))
                        imatePath = image.getCompressPath();
                    showLoadingDialog();
                    ((VerifyDriverDetailPresenter) mPresenter).authUploadImage(requestCode, imatePath);
                }
            }
        }

    }

    /**
     * A response with category "info" sets RESULT_OK without finishing the screen; any other
     * category shows the server message, and a null response shows a generic failure toast.
     */
    @Override
    public void responseRequestCommit(ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (responseEntity != null) {
            if (responseEntity.category.equals("info"))
                setResult(RESULT_OK);
            else
                ToastUtil.showToast(responseEntity.message);
        } else {
            ToastUtil.showToast("认证提交失败");
        }
    }

    /**
     * Keeps everything from the last "/" onward, slash included, e.g. ".../x/abc.jpg" becomes
     * "/abc.jpg". Vehicle and trailer licences both use the car-card model; a code that matches no
     * branch sends an empty model name. The string result comes back in responseSuccess.
     */
    private void orcImage(String imageName, int requestCode) {
        imageName = imageName.substring(imageName.lastIndexOf("/"));
        String modelName = "";
        if (requestCode == OrcActivity.idCardBack || requestCode == OrcActivity.idCardFront) {
            modelName = String.valueOf(OrcActivity.OrcIdCard);
        }
        if (requestCode == OrcActivity.driverLicense) {
            modelName = String.valueOf(OrcActivity.OrcDriverCard);
        }
        if (requestCode == OrcActivity.vehicleLicense || requestCode == OrcActivity.trailerLicense) {
            modelName = String.valueOf(OrcActivity.OrcCarCard);
        }
        CommonUtil.getService().orcImageUrl(modelName, imageName).enqueue(new MyCallback(requestCode, this, String.class));
    }

    /**
     * Stores the returned gallery id on the entity slot for the request code, shows the uploaded
     * image, hides that slot's failed label and enables submit. Codes 300 and 500 also start
     * recognition of the uploaded image. A null result only hides the loading dialog.
     */
    @Override
    public void responseUploadImage(int requestCode, GalleryEntity galleryList) {
        hideLoadingDialog();
        Log.d("tag", "tag" + requestCode + "/galleryList" + (galleryList == null));
        if (galleryList != null) {
            Log.d("tag", "id:" + galleryList.id + ";url" + galleryList.url);
            if (requestCode == 300) {  // 行驶证正页
                driverCarEntity.drivingPhoto = galleryList.id;
                FrescoUtil.loadUrl(galleryList.url, ivCard4);
                tvCard4Failed.setVisibility(View.GONE);
                orcImage(galleryList.url, OrcActivity.vehicleLicense);
                checkBtn();
            } else if (requestCode == 400) {  // 运输证
                driverCarEntity.roadLicenseFile = galleryList.id;
                FrescoUtil.loadUrl(galleryList.url, ivCard5);
                tvCard5Failed.setVisibility(View.GONE);
                checkBtn();
            } else if (requestCode == 500) { // 挂车行驶证
                driverCarEntity.trailerPhoto= galleryList.id;
                FrescoUtil.loadUrl(galleryList.url, ivCard6);
                tvCard6Failed.setVisibility(View.GONE);
                orcImage(galleryList.url, OrcActivity.trailerLicense);
                checkBtn();
            } else if (requestCode == 600){
                driverCarEntity.trailerRoadLicense = galleryList.id;
                FrescoUtil.loadUrl(galleryList.url, ivCard7);
                tvCard7Failed.setVisibility(View.GONE);
                checkBtn();
            }
        }
    }

    /**
     * Leaves without setting a result, so the caller sees the default canceled result unless a
     * submission already set RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Pairs with the registration in bindView, so the plate-prefix events stop arriving after this
     * screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

    }

    /**
     * A plain substring test for "牵引车"; the argument must not be null, which both callers check
     * first.
     */
    public boolean indexOfGua(String carType){
        if(carType.indexOf("牵引车") != -1){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Delivered on the main thread by the EventBus naming convention after a prefix is chosen in
     * the dialog from showSelectCarnoTypeDialog; that dialog must have been shown first, since its
     * field is dereferenced here.
     */
    public void onEventMainThread(CarNoTypeEntity entity) {
        btnCarNoType.setText(entity.carNoType);
        selectCarnoTypeDialog.cancel();
        checkBtn();
    }

}
