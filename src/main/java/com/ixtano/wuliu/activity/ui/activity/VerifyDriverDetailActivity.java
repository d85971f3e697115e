/*
 * Runs the driver verification form. The driver uploads photos of identity, driving, vehicle and
 * road transport documents, fills in personal and vehicle details, and submits them all in one
 * request. Each photo pick carries a request code through onActivityResult, the presenter upload
 * and responseUploadImage, where the returned image id is stored in driverEntity; for readable
 * cards a text recognition call starts, and its answer comes back in responseSuccess to prefill
 * fields. When an earlier submission is passed in, its photos, values and review statuses are
 * shown, and rejected photos stay selectable. requestNextPage checks the form in a fixed order,
 * copies view values into driverEntity and posts it as JSON with empty properties left out.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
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
 * Acts as the view for VerifyDriverDetailPresenter and as the listener for network callbacks built
 * with MyCallback. The integer request code sent with each call is how the callbacks below tell
 * uploads, recognition results and the final submission apart.
 */
public class VerifyDriverDetailActivity extends BaseActivity implements IVerifyDriverDetail1View, OnDateSetListener, MyCallBackListener {
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.verify_user_detail_card1_image)
    SimpleDraweeView ivCard1;
    @BindView(R.id.verify_driver_detail_icon)
    SimpleDraweeView ivUserIcon;
    @BindView(R.id.verify_driver_detail_carno_type)
    TextView btnCarNoType;
    @BindView(R.id.verify_driver_detail_carno_color)
    TextView tvCarNoColor;
    @BindView(R.id.verify_driver_detail_car_energy)
    TextView tvCarEngery;
    @BindView(R.id.verify_driver_detail_car_type)
    TextView tvCarType;
    @BindView(R.id.verify_driver_driving_startDt)
    TextView tvDrivingStartDt;
    @BindView(R.id.verify_driver_driving_endDt)
    TextView tvDrivingEndDt;
    @BindView(R.id.verify_driver_idcard_startDt)
    TextView tvIdCardStartDt;
    @BindView(R.id.verify_driver_idcard_endDt)
    TextView tvIdCardEndDt;
    @BindView(R.id.verify_driver_transport_startDt)
    TextView tvTransportStartDt;
    @BindView(R.id.verify_driver_transport_endDt)
    TextView tvTransportEndDt;
    @BindView(R.id.verify_driver_detail_car_scrap_date)
    TextView tvCarScrapDate;
    @BindView(R.id.verify_driver_detail_car_check_date)
    TextView tvCarCheckDate;
    @BindView(R.id.verify_driver_icon_failed_text)
    TextView tvIconFailed;
    @BindView(R.id.verify_driver_detail_card1_failed_text)
    TextView tvCard1Failed;
    @BindView(R.id.verify_driver_detail_card3_failed_text)
    TextView tvCard3Failed;
    @BindView(R.id.verify_driver_detail_card4_failed_text)
    TextView tvCard4Failed;
    @BindView(R.id.verify_driver_detail_card5_failed_text)
    TextView tvCard5Failed;
    @BindView(R.id.verify_driver_detail_card6_failed_text)
    TextView tvCard6Failed;
    @BindView(R.id.verify_driver_detail_card7_failed_text)
    TextView tvCard7Failed;
    @BindView(R.id.verify_driver_detail_card8_failed_text)
    TextView tvCard8Failed;
    @BindView(R.id.verify_driver_detail_card9_failed_text)
    TextView tvCard9Failed;
    @BindView(R.id.people_and_car_icon_failed_text)
    TextView peopleCarFailed;
    @BindView(R.id.ll_idcard)
    LinearLayout llIdCard;
    @BindView(R.id.ll_driving)
    LinearLayout llDriving;
    @BindView(R.id.ll_vehicle)
    LinearLayout llVehicle;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.verify_user_detail_card3_image)
    SimpleDraweeView ivCard3;
    @BindView(R.id.verify_user_detail_card4_image)
    SimpleDraweeView ivCard4;
    @BindView(R.id.verify_user_detail_card5_image)
    SimpleDraweeView ivCard5;
    @BindView(R.id.verify_user_detail_card6_image)
    SimpleDraweeView ivCard6;
    @BindView(R.id.verify_user_detail_card7_image)
    SimpleDraweeView ivCard7;
    @BindView(R.id.verify_user_detail_card8_image)
    SimpleDraweeView ivCard8;
    @BindView(R.id.verify_user_detail_card9_image)
    SimpleDraweeView ivCard9;
    @BindView(R.id.people_and_car_icon)
    SimpleDraweeView peopleCarIcon;
    @BindView(R.id.verify_driver_detail_car_vin)
    EditText etCarVin;
    @BindView(R.id.verify_driver_detail_car_id)
    EditText etCarNo;
    @BindView(R.id.verify_driver_detail_name)
    EditText etUserName;
    @BindView(R.id.verify_driver_detail_car_loadtonnage)
    EditText etCarLoadTonnage;
    @BindView(R.id.verify_driver_detail_car_tonnage)
    EditText etCarTonnage;
    @BindView(R.id.verify_driver_qualificationsNo)
    EditText etQualificationsNo;
    @BindView(R.id.verify_driver_detail_trailer_type)
    TextView btnTrailerType;
    @BindView(R.id.verify_driver_detail_trailer_no)
    EditText etTrailerNo;
    @BindView(R.id.car_type_transport_no)
    EditText etTransportNo;
    @BindView(R.id.car_type_license_no)
    EditText etLicenseNo;
    @BindView(R.id.driver_address_text)
    EditText driverAddress;
    @BindView(R.id.relation_ship_text)
    EditText relationShip;
    @BindView(R.id.verify_driver_driving_type)
    TextView tvDrivingType;
    @BindView(R.id.car_type_length_text)
    TextView LengthType;
    @BindView(R.id.verify_driver_detail_idcard)
    EditText etIdCard;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.is_join1)
    RadioButton yesJoin;
    @BindView(R.id.is_join2)
    RadioButton noJoin;
    @BindView(R.id.is_join)
    RadioGroup isJoin;
    @BindView(R.id.verify_driver_detail_idAddress)
    EditText etIdAddress;
    @BindView(R.id.cb_not_invalid)
    CheckBox cbNotInvalid;
    @BindView(R.id.cb_not_invalid1)
    CheckBox cbNotInvalid1;
    @BindView(R.id.cb_copy_idCardNo)
    CheckBox cbCopyIdCardNo;
    @BindView(R.id.gua_car)
    LinearLayout guaCar;
    @BindView(R.id.gua_title)
    TextView guaTitle;
    @BindView(R.id.is_gua)
    CheckBox isGua;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Built on first use in showDatePicker and then reused for every date field on the page.
     */
    private TimePickerDialog timePickerDialog;
    private SelectCarnoTypeDialog selectCarnoTypeDialog;
    /**
     * Plate prefix characters for the provinces and regions. Index for index they name the same
     * region as the entries of proinces, and both arrays hold 32 entries, so the two must be
     * edited together.
     */
    private String[] carNoTypes = new String[]{"皖", "豫", "赣",
            "苏", "浙", "京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "闽", "鲁", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云",
            "藏", "陕", "甘", "青", "宁", "新", "台"};
    private String[] proinces = new String[]{"安徽省", "河南省", "江西省", "江苏省", "浙江省",
            "北京市", "天津市", "河北省", "山西省", "内蒙古自治区", "辽宁省", "吉林省", "黑龙江省", "上海市", "福建省", "山东省", "湖北省",
            "湖南省", "广东省", "广西壮族自治区", "海南省", "重庆市", "四川省", "贵州省", "云南省", "西藏自治区", "陕西省", "甘肃省", "青海省",
            "宁夏回族自治区", "维吾尔自治区", "台湾省",};
    /**
     * One builder is shared by every date field. The dialog is built from it once, and the picker
     * type and starting time are set on it again before each show.
     */
    private TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
    /**
     * Outgoing payload, filled in while the page is open. Upload callbacks write image ids into
     * it, dialog confirmations write coded values, and requestNextPage copies the typed fields in
     * just before sending. It is separate from driver, which only holds the record being shown.
     */
    private DriverInfoEntity driverEntity;
    /**
     * Selection dialogs are created once in bindView and opened from the click handler. The
     * recognition results in responseSuccess also look entries up by name in some of them.
     */
    private SelectCargoTypeDialog carNoColorDialog;
    private SelectCargoTypeDialog carEngeryDialog;
    private SelectCargoTypeDialog carTypeDialog;
    private SelectCargoTypeDialog drivingType;
    /**
     * Earlier submission passed in the intent, used to prefill views and lock reviewed items. It
     * is null when none was passed or when the passed record has no id.
     */
    private DriverInfoEntity driver;
    /**
     * Request code for the runtime permission request; onRequestPermissionsResult reacts only to
     * this code.
     */
    public static final int PICTURE_PERMISSION = 111;

    /**
     * True while the trailer section is shown and required. It is set from the intent record, from
     * the trailer checkbox, and from vehicle licence recognition when the recognised vehicle type
     * names a tractor unit.
     */
    private boolean isGuaCar;
    /**
     * Party membership answer. 3 means not answered yet and blocks submission, 1 means yes and 0
     * means no. The value is sent as isJoin.
     */
    private int isjoin;
    /**
     * The Value fields hold the codes sent with the submission, while carLength and carShape hold
     * the display names joined into the length text. Both pairs become empty strings when "不限" is
     * chosen.
     */
    private String carShapeValue;
    private String carLengthValue;
    private String carLength;
    private String carShape;

    /**
     * Request codes for the picture picker, one per photo slot. The same code goes to the
     * presenter upload and comes back in responseUploadImage to decide which field and image view
     * get the result. The click handler passes the same numbers as literals.
     */
    private final static int IDCARD_FRONT = 600;
    private final static int IDCARD_BACK = 1000;
    private final static int DRIVING_CARD = 200;
    private final static int VEHICLE_CARD = 300;
    private final static int ROADTRANS_CARD = 400;
    private final static int ORG_ICON = 100;
    private final static int EXAM_CARD = 700;
    private final static int PEOPLE_CAR_CARD = 1100;
    private final static int TRAILER_MOUNTED_1200 = 1200;
    private final static int TRAILER_ROAD_1300 = 1300;

    /**
     * Drops every property whose value is null or prints as an empty string. Blank form fields and
     * cleared ids are therefore left out of the submitted JSON rather than sent as null or empty.
     */
    private SerializeFilter filter = new PropertyFilter() {
        public boolean apply(Object object, String name, Object value) {
            if (value == null || value.toString().equals("")){//空的值过滤掉不进行序列化
                return false;
            }
            return true;
        }
    };

    @Override
    public BasePresenter getPresenter() {
        return new VerifyDriverDetailPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_verify_driver_detail;
    }

    @Override
    public void getIntentValue() {
        this.driver = (DriverInfoEntity) getIntent().getSerializableExtra("driver");
        // isGuaCar is decided from trailerPhoto before the id check below. A record without an id
        // can still open the trailer section, even though driver is then set to null.
        if (driver != null && !StringUtil.isNullOrEmpty(driver.trailerPhoto)) {
            isGuaCar = true;
        } else {
            isGuaCar = false;
        }
        // A record without an id is treated as a new submission, so nothing is prefilled and no
        // stored photo ids are reused.
        if (driver != null && StringUtil.isNullOrEmpty(driver.id)) driver = null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy. This registration lets onEventMainThread
        // receive CarNoTypeEntity events.
        EventBus.getDefault().register(this);

        // Brings the checkbox and the trailer section in line with the flag set in getIntentValue.
        // Only the visible case is set here; otherwise the layout's own visibility stays.
        isGua.setChecked(isGuaCar);
        if (isGuaCar) {
            guaTitle.setVisibility(View.VISIBLE);
            guaCar.setVisibility(View.VISIBLE);
        }

        RadioGroup rg = (RadioGroup) findViewById(R.id.is_join);
        // Starts as unanswered. The listener below moves it to 1 or 0 once a radio button is
        // checked.
        isjoin = 3;
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(radioButtonId);
                // The choice is read from the checked button's label, so only the label "是" counts
                // as yes. Any other button counts as no: it hides the party relationship field and
                // clears it, so an old value is not sent.
                if (rb.getText().equals("是")) {
                    relationShip.setVisibility(View.VISIBLE);
                    isjoin = 1;
                } else {
                    relationShip.setVisibility(View.GONE);
                    relationShip.setText(null);
                    isjoin = 0;
                }
            }
        });

        //同身份证号
        cbCopyIdCardNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking copies the ID number at that moment and locks the field, and the ID
                // watcher below keeps the copy current. Unchecking unlocks the field but leaves
                // the copied text in place.
                if (isChecked) {
                    etQualificationsNo.setEnabled(false);
                    etQualificationsNo.setText(etIdCard.getText());
                } else {
                    etQualificationsNo.setEnabled(true);
                }
            }
        });

        //驾驶证是否长期有效
        cbNotInvalid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Long-term validity replaces the end date with the text "长期" and locks the date
                // field. Unchecking unlocks it but keeps that text until a new date is picked.
                if (isChecked) {
                    tvDrivingEndDt.setEnabled(false);
                    tvDrivingEndDt.setText("长期");
                } else {
                    tvDrivingEndDt.setEnabled(true);
                }
            }
        });

        //身份证是否长期有效
        cbNotInvalid1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvIdCardEndDt.setEnabled(false);
                    tvIdCardEndDt.setText("长期");
                } else {
                    tvIdCardEndDt.setEnabled(true);
                }
            }
        });

        //身份证号码变化
        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the qualification number equal to the ID number while the copy box is
                // checked. This includes text filled in by ID card recognition.
                if (cbCopyIdCardNo.isChecked()) {
                    etQualificationsNo.setText(etIdCard.getText());
                }
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Moves focus to the scroll view on every touch. Returning false leaves the touch
                // to be handled as usual, so scrolling still works.
                v.requestFocusFromTouch();
                return false;
            }
        });
        // initDriverData only fills views from driver. The photos of an earlier submission go out
        // again as ids taken from their URLs, as locked photos cannot be uploaded again; a new
        // upload overwrites the id.
        initDriverData();
        // A fresh payload object is created whether or not a record was passed in. With a record,
        // storedId reduces each stored photo URL to its id.
        driverEntity = new DriverInfoEntity();
        if (driver != null) {
            driverEntity.posidCardFile = storedId(driver.posidCardFile);
            driverEntity.antiidCardFile = storedId(driver.antiidCardFile);
            driverEntity.driverPhoto = storedId(driver.driverPhoto);
            driverEntity.drivingPhoto = storedId(driver.drivingPhoto);
            driverEntity.roadLicenseFile = storedId(driver.roadLicenseFile);
            driverEntity.qualificationsFile = storedId(driver.qualificationsFile);
            driverEntity.peopleAndCarPhoto = storedId(driver.peopleAndCarPhoto);
            driverEntity.avatarFile = storedId(driver.avatarFile);
            driverEntity.trailerPhoto = storedId(driver.trailerPhoto);
            driverEntity.trailerRoadLicense = storedId(driver.trailerRoadLicense);
        }
        // A transformation method only changes how the plate text is displayed. The uppercase form
        // sent to the server is built separately in requestNextPage.
        etCarNo.setTransformationMethod(new Transformation());
        // Each selection dialog is keyed by a dictionary name. On confirm, the display name goes
        // to the text view and the coded value to driverEntity; requestNextPage checks those coded
        // values for plate colour and energy type.
        carNoColorDialog = new SelectCargoTypeDialog(this,"VehiclePlateColorCode");
        carNoColorDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog baseDialog) {
                CarTypeEntity type = carNoColorDialog.getCargoType();
                tvCarNoColor.setText(type.fieldName);
                driverEntity.plateColor = type.fieldValue;
                baseDialog.dismiss();
            }
        });
        carEngeryDialog = new SelectCargoTypeDialog(this,"VehicleEnergyType");
        carEngeryDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog baseDialog) {
                CarTypeEntity type = carEngeryDialog.getCargoType();
                tvCarEngery.setText(type.fieldName);
                driverEntity.vehicleEnergyType = type.fieldValue;
                baseDialog.dismiss();
            }
        });
        carTypeDialog = new SelectCargoTypeDialog(this,"licenseCode");
        carTypeDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog baseDialog) {
                CarTypeEntity type = carTypeDialog.getCargoType();
                tvCarType.setText(type.fieldName);
                driverEntity.licenseType = type.fieldValue;
                baseDialog.dismiss();
            }
        });

        // This dialog only sets the visible text. requestNextPage copies that text into driverType
        // at submission time.
        drivingType = new SelectCargoTypeDialog(this,"drivingType");
        drivingType.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog baseDialog) {
                CarTypeEntity type = drivingType.getCargoType();
                tvDrivingType.setText(type.fieldName);
                baseDialog.dismiss();
            }
        });

    }

    @OnClick({R.id.back_btn,
            R.id.verify_driver_detail_carno_color, R.id.verify_driver_detail_car_energy, R.id.verify_driver_detail_car_type,
            R.id.btn_genius, R.id.verify_driver_driving_startDt, R.id.verify_driver_driving_endDt, R.id.verify_driver_idcard_startDt,
            R.id.verify_driver_idcard_endDt, R.id.verify_driver_detail_car_scrap_date, R.id.verify_driver_detail_car_check_date,
            R.id.verify_driver_transport_startDt, R.id.verify_driver_transport_endDt, R.id.verify_user_detail_card1_image,
            R.id.verify_user_detail_card3_image, R.id.verify_user_detail_card4_image, R.id.verify_user_detail_card5_image,
            R.id.verify_user_detail_card6_image, R.id.verify_user_detail_card7_image, R.id.verify_user_detail_card8_image,
            R.id.verify_user_detail_card9_image, R.id.people_and_car_icon, R.id.verify_driver_detail_icon,
            R.id.commit_btn, R.id.car_type_length_text, R.id.verify_driver_detail_carno_type, R.id.is_gua, R.id.verify_driver_driving_type})
    public void click(View view) {
        // Photo slots pass the same numbers as the request code constants. For example, card3
        // passes 200, the DRIVING_CARD code, so its upload result lands in driverPhoto. Date
        // fields pass the index that showDatePicker and its callback use.
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.verify_driver_detail_carno_color:
                carNoColorDialog.show();
                break;
            case R.id.verify_driver_detail_car_energy:
                carEngeryDialog.show();
                break;
            case R.id.verify_driver_detail_car_type:
                carTypeDialog.show();
                break;
            case R.id.btn_genius:
                startActivity(getIntent(AboutActivity.class));
                break;
            case R.id.verify_driver_driving_startDt:
                showDatePicker(0);
                break;
            case R.id.verify_driver_driving_endDt:
                showDatePicker(1);
                break;
            case R.id.verify_driver_idcard_startDt:
                showDatePicker(2);
                break;
            case R.id.verify_driver_idcard_endDt:
                showDatePicker(3);
                break;
            // The scrap date uses index 5 and the check date index 4. Index 4 is the one that
            // switches the picker to year and month only.
            case R.id.verify_driver_detail_car_scrap_date:
                showDatePicker(5);
                break;
            case R.id.verify_driver_detail_car_check_date:
                showDatePicker(4);
                break;
            case R.id.verify_driver_transport_startDt:
                showDatePicker(6);
                break;
            case R.id.verify_driver_transport_endDt:
                showDatePicker(7);
                break;
            case R.id.verify_user_detail_card1_image:
                showPicker(600);
                break;
            case R.id.verify_driver_detail_icon:
                showPicker(100);
                break;
            case R.id.verify_user_detail_card3_image:
                showPicker(200);
                break;
            case R.id.verify_user_detail_card4_image:
                showPicker(300);
                break;
            case R.id.verify_user_detail_card5_image:
                showPicker(400);
                break;
            case R.id.verify_user_detail_card6_image:
                showPicker(700);
                break;
            case R.id.verify_user_detail_card7_image:
                showPicker(1000);
                break;
            case R.id.verify_user_detail_card8_image:
                showPicker(1200);
                break;
            case R.id.verify_user_detail_card9_image:
                showPicker(1300);
                break;
            case R.id.people_and_car_icon:
                showPicker(1100);
                break;
            case R.id.commit_btn:
                requestNextPage();
                break;
            case R.id.car_type_length_text:
                // 800 is the request code that onActivityResult handles first, where the chosen
                // shape and length come back.
                startActivityForResult(getIntent(SelectCarTypeLengthActivity.class), 800);
                break;
            case R.id.verify_driver_detail_carno_type:
                showSelectCarnoTypeDialog();
                break;
            case R.id.is_gua:
                // The flag follows the checkbox, so requestNextPage knows whether the trailer
                // photos and plate are required.
                isGuaCar = isGua.isChecked();
                if(isGua.isChecked()){
                    guaTitle.setVisibility(View.VISIBLE);
                    guaCar.setVisibility(View.VISIBLE);
                }else{
                    guaTitle.setVisibility(View.GONE);
                    guaCar.setVisibility(View.GONE);
                }
                break;
            case R.id.verify_driver_driving_type:
                drivingType.show();
                break;
            default:
                break;
        }

    }

    /**
     * Request code for the picker that opens once the permission request is answered.
     */
    private int pickerRequestCode;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any answer to the permission request reopens the picker with the saved code, and
        // showPicker then checks the permissions again. For example, after the user agrees in the
        // explanation dialog both limit flags are true, so a refusal at the system prompt ends in
        // the toast rather than the dialog again.
        if (requestCode == PICTURE_PERMISSION && grantResults.length > 0) {
            showPicker(pickerRequestCode);
        }
    }

    /**
     * 选择照片
     */
    private void showPicker(final int requestCode) {

        // The picker opens only if all three permissions are already granted. Otherwise the
        // explanation dialog or the refusal toast appears instead.
        if (
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Single selection with cropping and compression. forResult carries the slot's request
            // code back into onActivityResult.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                    .enableCrop(true)
                    .rotateEnabled(true)
                    .freeStyleCropEnabled(true)
                    .previewImage(true)// 是否可预览图片
                    .isGif(true)
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)
                    .forResult(requestCode);//结果回调onActivityResult code
        } else {
            // Both stored flags are true only after the user has agreed in the dialog below. In
            // that state, with permissions still missing, only a toast is shown and no new system
            // request is made.
            if (UserSp.sharedInstance().pictureLimit && UserSp.sharedInstance().cameraLimit) {
                ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
                return;
            }
            new AlertDialog.Builder(this)
                    .setMessage("APP需要访问您的相机和相册选择您要反馈的图片，拒绝访问将不能完成图片上传，但不影响使用其他功能")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The agreement is saved before asking. The slot code is kept in
                            // pickerRequestCode so the permission result can reopen the same
                            // picker.
                            UserSp.sharedInstance().pictureLimit = true;
                            UserSp.sharedInstance().cameraLimit = true;
                            UserSp.sharedInstance().saveToPreference();
                            pickerRequestCode = requestCode;
                            ActivityCompat.requestPermissions(VerifyDriverDetailActivity.this, new String[]
                                    {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICTURE_PERMISSION);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining stores both flags as false, so the explanation dialog
                            // appears again on the next tap.
                            UserSp.sharedInstance().pictureLimit = false;
                            UserSp.sharedInstance().cameraLimit = false;
                            UserSp.sharedInstance().saveToPreference();
                            ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
                        }
                    }).show();
        }

    }

    //弹出日期选择
    private void showDatePicker(final int mType) {
        // The dialog is built once and reused. The tag passed to show is the field index as text,
        // and the callback reads it back to decide which view gets the date.
        if (timePickerDialog == null) {
            builder.setCallBack(new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                    Log.d("选择日期", "日期：" + millseconds);
                    // Tag "4" is formatted as year and month, matching the picker type chosen for
                    // index 4. Every other tag is formatted as a full date.
                    if (timePickerDialog.getTag().equals("0")) {
                        tvDrivingStartDt.setText(DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd"));
                    } else if (timePickerDialog.getTag().equals("1")) {
                        tvDrivingEndDt.setText(DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd"));
                    } else if (timePickerDialog.getTag().equals("2")) {
                        tvIdCardStartDt.setText(DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd"));
                    } else if (timePickerDialog.getTag().equals("3")) {
                        tvIdCardEndDt.setText(DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd"));
                    } else if (timePickerDialog.getTag().equals("4")) {
                        tvCarCheckDate.setText(DateUtil.toPattern(new Date(millseconds), "yyyy-MM"));
                    } else if (timePickerDialog.getTag().equals("5")) {
                        tvCarScrapDate.setText(DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd"));
                    } else if (timePickerDialog.getTag().equals("6")) {
                        tvTransportStartDt.setText(DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd"));
                    } else if (timePickerDialog.getTag().equals("7")) {
                        tvTransportEndDt.setText(DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd"));
                    }
                }
            }).setCyclic(false)
                    .setTitleStringId("选择日期")
                    .setMinMillseconds(DateUtil.addYear(-30).getTime())
                    .setMaxMillseconds(DateUtil.addYear(30).getTime())
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.blue_19))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                    .setThemeColor(getResources().getColor(R.color.blue_19));
            timePickerDialog = builder.build();
        }
        // The type is reset to a full date on each call, so an earlier check-date pick does not
        // leave the builder in year-month mode.
        builder.setType(Type.YEAR_MONTH_DAY);
        Date currentDate = null;
        if (mType == 0) {
            currentDate = DateUtil.toDate(tvDrivingStartDt.getText().toString());
        } else if (mType == 1) {
            currentDate = DateUtil.toDate(tvDrivingEndDt.getText().toString());
        } else if (mType == 2) {
            currentDate = DateUtil.toDate(tvIdCardStartDt.getText().toString());
        } else if (mType == 3) {
            currentDate = DateUtil.toDate(tvIdCardEndDt.getText().toString());
        } else if (mType == 4) {
            // Only the check date uses the year-month picker, matching its "yyyy-MM" text format.
            builder.setType(Type.YEAR_MONTH);
            currentDate = DateUtil.toDate(tvCarCheckDate.getText().toString());
        } else if (mType == 5) {
            currentDate = DateUtil.toDate(tvCarScrapDate.getText().toString());
        } else if (mType == 6) {
            currentDate = DateUtil.toDate(tvTransportStartDt.getText().toString());
        } else if (mType == 7) {
            currentDate = DateUtil.toDate(tvTransportEndDt.getText().toString());
        }
        // The starting time is set from the field's current text only when toDate returns a date.
        // Otherwise the builder keeps whatever starting time it last had.
        if (currentDate != null) {
            builder.setCurrentMillseconds(currentDate.getTime());
        }
        timePickerDialog.show(getSupportFragmentManager(), String.valueOf(mType));
    }

    /**
     * Requests text recognition for an uploaded image. The part of the URL from the last slash
     * onward, slash included, is sent together with a recognition kind chosen from the card type.
     * Both ID card sides map to the ID kind, and vehicle and trailer licences map to the car kind;
     * any other type leaves the kind as an empty string.
     */
    private void orcImage(String playUrl, int mtype) {
        String extra = playUrl.substring(playUrl.lastIndexOf("/"));
        String anInt = "";
        if (mtype == OrcActivity.idCardFront || mtype == OrcActivity.idCardBack) {
            anInt = String.valueOf(OrcActivity.OrcIdCard);
        }
        if (mtype == OrcActivity.driverLicense) {
            anInt = String.valueOf(OrcActivity.OrcDriverCard);
        }
        if (mtype == OrcActivity.vehicleLicense || mtype == OrcActivity.trailerLicense) {
            anInt = String.valueOf(OrcActivity.OrcCarCard);
        }
        // Using mtype as the callback code routes the answer to the matching block of
        // responseSuccess.
        MyCallback myCallback = new MyCallback(mtype, this,String.class);
        CommonUtil.getService().orcImageUrl(anInt, extra).enqueue(myCallback);
    }

    /**
     * Returns true when the vehicle type text contains "牵引车". The caller checks for null or empty
     * text first.
     */
    public boolean indexOfGua(String vtype) {
        return vtype.indexOf("牵引车") != -1;
    }

    private void showSelectCarnoTypeDialog() {
        // A new dialog is created on each tap. The field holds the latest one so onEventMainThread
        // can close it.
        selectCarnoTypeDialog = new SelectCarnoTypeDialog(mActivity);
        selectCarnoTypeDialog.show();
    }

    //提交信息
    private void requestNextPage() {
        // Checks run in a fixed order and return at the first gap, so one message shows per tap:
        // photo ids first, then typed fields, then trailer items. The photo checks look only at
        // driverEntity, so a prefilled earlier photo counts once storedId has put its id there.
        if (StringUtil.isNullOrEmpty(driverEntity.posidCardFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card1).getTop());
            ToastUtil.showToast("请上传身份证正面照片");
            return;
        }
        if (StringUtil.isNullOrEmpty(driverEntity.antiidCardFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card7).getTop());
            ToastUtil.showToast("请上传身份证反面照片");
            return;
        }
        if (StringUtil.isNullOrEmpty(driverEntity.driverPhoto)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card2).getTop());
            ToastUtil.showToast("请上传驾驶证正副页照片");
            return;
        }
        if (StringUtil.isNullOrEmpty(driverEntity.drivingPhoto)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card3).getTop());
            ToastUtil.showToast("请上传行驶证正副页照片");
            return;
        }
        if (StringUtil.isNullOrEmpty(driverEntity.roadLicenseFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card4).getTop());
            ToastUtil.showToast("请上传道路运输许可证照片");
            return;
        }
        if (StringUtil.isNullOrEmpty(driverEntity.peopleAndCarPhoto)) {
            // The people-and-car and avatar checks scroll to the top rather than to a particular
            // row.
            scrollView.scrollTo(0, 0);
            ToastUtil.showToast("请上传人车合一照片");
            return;
        }
        if (StringUtil.isNullOrEmpty(driverEntity.avatarFile)) {
            scrollView.scrollTo(0, 0);
            ToastUtil.showToast("请上传用户真实头像");
            return;
        }

        if (StringUtil.isNullOrEmpty(etUserName.getText().toString())) {
            etUserName.requestFocus();
            ToastUtil.showToast("请输入真实姓名");
            return;
        }
        if (StringUtil.isNullOrEmpty(etIdCard.getText().toString())) {
            etIdCard.requestFocus();
            ToastUtil.showToast("请输入身份证号");
            return;
        }
        if (StringUtil.isNullOrEmpty(tvDrivingType.getText().toString())) {
            ToastUtil.showToast("请设置准驾车型");
            return;
        }
        if (StringUtil.isNullOrEmpty(tvDrivingStartDt.getText().toString()) || StringUtil.isNullOrEmpty(tvDrivingEndDt.getText().toString())) {
            ToastUtil.showToast("请设置驾驶证有效期");
            return;
        }
        if (StringUtil.isNullOrEmpty(etQualificationsNo.getText().toString())) {
            ToastUtil.showToast("请输入从业资格证号");
            return;
        }
        // The plate needs both a prefix character and a non-blank rest; spaces alone do not count.
        if (btnCarNoType.getText().toString().length() == 0 || etCarNo.getText().toString().trim().length() == 0) {
            etCarNo.requestFocus();
            ToastUtil.showToast("请输入车牌号");
            return;
        }
        if (StringUtil.isNullOrEmpty(driverEntity.plateColor)) {
            ToastUtil.showToast("请设置车牌颜色");
            return;
        }
        if (StringUtil.isNullOrEmpty(driverEntity.vehicleEnergyType)) {
            ToastUtil.showToast("请设置能源类型");
            return;
        }
        if (StringUtil.isNullOrEmpty(etCarTonnage.getText().toString())) {
            ToastUtil.showToast("请输入整备质量");
            return;
        }
        if (StringUtil.isNullOrEmpty(etCarLoadTonnage.getText().toString())) {
            ToastUtil.showToast("请输入核载质量");
            return;
        }
        if (StringUtil.isNullOrEmpty(etTransportNo.getText().toString())) {
            ToastUtil.showToast("请输入运输证号");
            return;
        }
        if (StringUtil.isNullOrEmpty(etLicenseNo.getText().toString())) {
            ToastUtil.showToast("请输入运输许可证号");
            return;
        }
        if (StringUtil.isNullOrEmpty(driverAddress.getText().toString())) {
            driverAddress.requestFocus();
            ToastUtil.showToast("请输入常驻地址");
            return;
        }
        // Stays 3 until a radio button has been checked, so this forces an explicit yes or no.
        if (isjoin == 3) {
            ToastUtil.showToast("请选择是否入党");
            return;
        }
        String relat = relationShip.getText().toString();
        // Required only while visible, which the radio listener ties to a yes answer.
        if (relationShip.getVisibility() == View.VISIBLE && StringUtil.isNullOrEmpty(relat)) {
            relationShip.requestFocus();
            ToastUtil.showToast("请输入党组织关系");
            return;
        }

        // Trailer items are required only while the trailer section is on.
        if (isGuaCar) {
            if (StringUtil.isNullOrEmpty(driverEntity.trailerPhoto)) {
                scrollView.scrollTo(0, findViewById(R.id.rl_card8).getTop());
                ToastUtil.showToast("该车是牵引车请上传挂车行驶证");
                return;
            }
            if (StringUtil.isNullOrEmpty(driverEntity.trailerRoadLicense)) {
                scrollView.scrollTo(0, findViewById(R.id.rl_card9).getTop());
                ToastUtil.showToast("该车是牵引车请上传挂车道路运输证");
                return;
            }
            if (btnTrailerType.getText().toString().length() == 0 || etTrailerNo.getText().toString().trim().length() == 0) {
                etTrailerNo.requestFocus();
                ToastUtil.showToast("请输入挂车车牌号");
                return;
            }
        }

        // View values are copied only after every check passes. A failed attempt leaves
        // driverEntity as the upload and dialog callbacks last wrote it.
        driverEntity.name = etUserName.getText().toString();
        driverEntity.idCard = etIdCard.getText().toString();
        driverEntity.idCardFrom = tvIdCardStartDt.getText().toString();
        driverEntity.idCardTo = tvIdCardEndDt.getText().toString();
        driverEntity.idCardAddress = etIdAddress.getText().toString();
        driverEntity.driverType = tvDrivingType.getText().toString();
        driverEntity.validPeriodFrom = tvDrivingStartDt.getText().toString();
        driverEntity.validPeriodTo = tvDrivingEndDt.getText().toString();
        driverEntity.qualificationsNo = etQualificationsNo.getText().toString();
        driverEntity.tonnage = etCarLoadTonnage.getText().toString();
        driverEntity.selfWeight = etCarTonnage.getText().toString();
        driverEntity.transportNo = etTransportNo.getText().toString();
        driverEntity.roadLicenseNo = etLicenseNo.getText().toString();
        driverEntity.driverPermitTo = tvCarCheckDate.getText().toString();
        driverEntity.annulmentPeriodTo = tvCarScrapDate.getText().toString();
        driverEntity.roadTransportPeriodFrom = tvTransportStartDt.getText().toString();
        driverEntity.roadTransportPeriodTo = tvTransportEndDt.getText().toString();
        driverEntity.vin = etCarVin.getText().toString();
        // Prefix and number are joined and uppercased. For example, prefix "皖" and typed "a12345"
        // give "皖A12345".
        driverEntity.carNo = (btnCarNoType.getText().toString() + etCarNo.getText().toString()).toUpperCase();
        driverEntity.residentAddress = driverAddress.getText().toString();
        // Built even without a trailer. If both parts are blank the result is an empty string,
        // which the filter leaves out of the JSON.
        driverEntity.trailerNo = (btnTrailerType.getText().toString() + etTrailerNo.getText().toString()).toUpperCase();
        // A no answer sends no relationship at all, because null values are filtered out.
        if (isjoin == 1) {
            driverEntity.relationship = relationShip.getText().toString();
        } else {
            driverEntity.relationship = null;
        }

        // Turning the trailer off clears any trailer ids already uploaded, so they are not
        // submitted.
        if(!isGuaCar){
            driverEntity.trailerPhoto = null;
            driverEntity.trailerRoadLicense = null;
        }
        driverEntity.isJoin = isjoin;
        // These stay null if no length was ever picked, and become empty strings for "不限". The
        // filter omits them in both cases.
        driverEntity.carLength = carLengthValue;
        driverEntity.carShape = carShapeValue;
        showLoadingDialog();
        // Code 10 marks the submission result, which the first block of responseSuccess handles. A
        // failure arrives in responseFail, which hides the loading dialog opened just above.
        CommonUtil.getService().requestAuth(JSON.toJSONString(driverEntity, filter)).enqueue(new MyCallback(10, this, UserMessageCountEntitiy.class));
        return;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or selection returns without changing anything.
        if (resultCode == RESULT_OK) {
            if (requestCode == 800) {
                CarTypeEntity ent = (CarTypeEntity) data.getSerializableExtra("type");
                // "不限" clears both the display name and the code; any other choice keeps the name
                // for display and the value for submission. The text shown is the shape followed
                // by the length.
                if (ent.fieldName.equals("不限")) {
                    carShape = "";
                    carShapeValue = "";
                } else {
                    carShape = ent.fieldName;
                    carShapeValue = ent.fieldValue;
                }
                CarTypeEntity len = (CarTypeEntity) data.getSerializableExtra("length");
                if (len.fieldName.equals("不限")) {
                    carLength = "";
                    carLengthValue = "";
                } else {
                    carLength = len.fieldName;
                    carLengthValue = len.fieldValue;
                }
                LengthType.setText(carShape + carLength);
            } else {
                // Every other request code is a photo slot. Only the first selected file is used,
                // and the compressed copy is preferred except for GIF files, which are recognised
                // by the extension in the path.
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);//结果回调onActivityResult code
                if (medias.size() > 0) {
                    String playUrl = medias.get(0).getPath();
                    if (medias.get(0).isCompressed() && !playUrl.contains(".gif") && !playUrl.contains(".GIF"))
                        playUrl = medias.get(0).getCompressPath();
                    showLoadingDialog();
                    // The avatar uses the general upload call, while every document photo uses the
                    // verification upload. Both pass the slot code along, so responseUploadImage
                    // can route the result.
                    if (requestCode == ORG_ICON) {
                        ((VerifyDriverDetailPresenter) mPresenter).uploadImage(100, playUrl);
                    } else {
                        ((VerifyDriverDetailPresenter) mPresenter).authUploadImage(requestCode, playUrl);
                    }
                }
            }
        }
    }


    @Override
    public void responseRequestCommit(ResponseEntity entity) {
        hideLoadingDialog();
        if (entity != null) {
            // Only category "info" counts as success and sets the OK result. Any other category
            // shows the server message, and a null entity shows a generic failure message.
            if (entity.category.equals("info")) {
                setResult(RESULT_OK);
            } else {
                ToastUtil.showToast(entity.message);
            }
        } else {
            ToastUtil.showToast("认证提交失败");
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the page without setting a result, so the caller gets the default cancelled
        // outcome.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in bindView, so this activity stops receiving events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    //图片上传结果
    @Override
    public void responseUploadImage(int requestCode, final GalleryEntity entity) {
        // Hides the loading dialog opened in onActivityResult. A null entity changes nothing else,
        // so the slot keeps its previous image and id.
        hideLoadingDialog();
        Log.d("tag", "tag" + requestCode + "/galleryList" + (entity == null));
        if (entity != null) {
            Log.d("tag", "id:" + entity.id + ";" + "url" + entity.url);
           // Each branch stores the returned id in the field that requestNextPage checks and shows
           // the image from the returned URL. The document branches also hide their slot's status
           // text. The identity, driving, vehicle and trailer licence slots start recognition on
           // the same URL; the road transport, qualification, people-and-car and trailer road
           // slots do not.
           if (requestCode == ORG_ICON) {
                driverEntity.avatarFile = entity.id;
                FrescoUtil.loadUrl(entity.url, ivUserIcon);
            } else if (requestCode == DRIVING_CARD) {
                driverEntity.driverPhoto = entity.id;
                FrescoUtil.loadUrl(entity.url, ivCard3);
                tvCard3Failed.setVisibility(View.GONE);
                orcImage(entity.url, OrcActivity.driverLicense);
            } else if (requestCode == VEHICLE_CARD) {
                driverEntity.drivingPhoto = entity.id;
                FrescoUtil.loadUrl(entity.url, ivCard4);
                tvCard4Failed.setVisibility(View.GONE);
                orcImage(entity.url, OrcActivity.vehicleLicense);
            } else if (requestCode == ROADTRANS_CARD) {
                driverEntity.roadLicenseFile = entity.id;
                FrescoUtil.loadUrl(entity.url, ivCard5);
                tvCard5Failed.setVisibility(View.GONE);
            } else if (requestCode == IDCARD_FRONT) {
                driverEntity.posidCardFile = entity.id;
                FrescoUtil.loadUrl(entity.url, ivCard1);
                tvCard1Failed.setVisibility(View.GONE);
                orcImage(entity.url, OrcActivity.idCardFront);
            } else if (requestCode == EXAM_CARD) {
                driverEntity.qualificationsFile = entity.id;
                FrescoUtil.loadUrl(entity.url, ivCard6);
                tvCard6Failed.setVisibility(View.GONE);
            } else if (requestCode == IDCARD_BACK) {
                driverEntity.antiidCardFile = entity.id;
                FrescoUtil.loadUrl(entity.url, ivCard7);
                tvCard7Failed.setVisibility(View.GONE);
                orcImage(entity.url, OrcActivity.idCardBack);
            } else if (requestCode == PEOPLE_CAR_CARD) {
                driverEntity.peopleAndCarPhoto = entity.id;
                FrescoUtil.loadUrl(entity.url, peopleCarIcon);
                peopleCarFailed.setVisibility(View.GONE);
            } else if (requestCode == TRAILER_MOUNTED_1200) {
                driverEntity.trailerPhoto = entity.id;
                FrescoUtil.loadUrl(entity.url, ivCard8);
                tvCard8Failed.setVisibility(View.GONE);
                orcImage(entity.url, OrcActivity.trailerLicense);
            } else if (requestCode == TRAILER_ROAD_1300) {
                driverEntity.trailerRoadLicense = entity.id;
                FrescoUtil.loadUrl(entity.url, ivCard9);
                tvCard9Failed.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 认证提交及证件识别成功回调
     */
    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {

        // Request 10 and the recognition codes all arrive here. Each if-block checks one code, so
        // only the matching block runs.
        hideLoadingDialog();

        if (requestCode == 10) {
            // The result is cast to the type given to MyCallback in requestNextPage. The follow-up
            // runs only when the user presses the dialog's button.
            final UserMessageCountEntitiy entitiy = (UserMessageCountEntitiy) entity.results;
            LayoutUtil.postRuleDailog(VerifyDriverDetailActivity.this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // If a result is present, the entered name is saved as the real name. A
                    // returned car id opens the insurance page; failing that, a bank card count of
                    // zero or less opens the card binding page. In every case the page then
                    // finishes with an OK result.
                    if (entitiy != null) {
                        UserSp.sharedInstance().RealName = etUserName.getText().toString();
                        if (!StringUtil.isNullOrEmpty(entitiy.carId)) {
                            Intent intent = getIntent(VehicleInsuranceActivity.class);
                            intent.putExtra("carId", entitiy.carId);
                            startActivity(intent);
                        } else if(entitiy.dBankCardNum<=0){
                            startActivity(getIntent(UserBindBankCardActivity.class));
                        }
                    }
                    setResult(RESULT_OK);
                    finish();
                }
            }).show();
        }

        if (requestCode == OrcActivity.driverLicense) {
            // Recognition results arrive as a JSON string. An ErrorCode of 0 means the card was
            // read; any other value shows the slot's failure text and hides the block of
            // recognised details.
            JSONObject obj = JSON.parseObject((String) entity.results);
            int ErrorCode = obj.getIntValue("ErrorCode");
            if (ErrorCode == 0) {
                String driverType = obj.getString("Class");
                if (!StringUtil.isNullOrEmpty(driverType)) {
                    // The recognised class is matched by name against the driving type dictionary.
                    // A class that is not in the dictionary leaves the field unchanged.
                    CarTypeEntity mCarTypeEntity = drivingType.getByName(driverType);
                    if (mCarTypeEntity != null) {
                        tvDrivingType.setText(mCarTypeEntity.fieldName);
                        driverEntity.driverType = mCarTypeEntity.fieldValue;
                    }
                }
                // Dates are copied exactly as returned. Empty values keep whatever the user
                // entered.
                if (!StringUtil.isNullOrEmpty(obj.getString("ValidFrom"))) {
                    tvDrivingStartDt.setText(obj.getString("ValidFrom"));
                }
                if (!StringUtil.isNullOrEmpty(obj.getString("ValidTo(For)"))) {
                    tvDrivingEndDt.setText(obj.getString("ValidTo(For)"));
                }
                llDriving.setVisibility(View.VISIBLE);
                tvCard3Failed.setVisibility(View.GONE);
            } else {
                tvCard3Failed.setVisibility(View.VISIBLE);
                llDriving.setVisibility(View.GONE);
            }
        }

        // Vehicle licence recognition fills the most fields: plate, type, VIN, energy, check and
        // scrap dates, and both masses.
        if (requestCode == OrcActivity.vehicleLicense) {
            JSONObject obj = JSON.parseObject((String) entity.results);
            int ErrorCode = obj.getIntValue("ErrorCode");
            if (ErrorCode == 0) {
                String carNo = obj.getString("PlateNo");
                String vtype = obj.getString("VType");
                // The trailer section follows the recognised vehicle type. A type naming a tractor
                // unit turns it on, and any other or missing type turns it off, overriding the
                // checkbox.
                isGuaCar = !StringUtil.isNullOrEmpty(vtype) && indexOfGua(vtype);
                isGua.setChecked(isGuaCar);
                if(isGuaCar){
                    guaTitle.setVisibility(View.VISIBLE);
                    guaCar.setVisibility(View.VISIBLE);
                }else{
                    guaTitle.setVisibility(View.GONE);
                    guaCar.setVisibility(View.GONE);
                }
                // The first character of the plate goes to the prefix button and the rest to the
                // number field. initDriverData splits a prefilled record's plate the same way.
                if (!StringUtil.isNullOrEmpty(carNo)) {
                    btnCarNoType.setText(carNo.substring(0, 1));
                    etCarNo.setText(carNo.substring(1));
                }
                if (!StringUtil.isNullOrEmpty(vtype)) {
                    CarTypeEntity mCarTypeEntity = carTypeDialog.getByName(vtype);
                    if (mCarTypeEntity != null) {
                        tvCarType.setText(mCarTypeEntity.fieldName);
                        driverEntity.licenseType = mCarTypeEntity.fieldValue;
                    }
                }

                if (!StringUtil.isNullOrEmpty(obj.getString("VIN"))) {
                    etCarVin.setText(obj.getString("VIN"));
                }
                if (!StringUtil.isNullOrEmpty(obj.getString("FuelType"))) {
                    CarTypeEntity mCarTypeEntity = carEngeryDialog.getByName(obj.getString("FuelType"));
                    if (mCarTypeEntity != null) {
                        tvCarEngery.setText(mCarTypeEntity.fieldName);
                        driverEntity.vehicleEnergyType = mCarTypeEntity.fieldValue;
                    }
                }

                // Year and month are cut from fixed positions: characters 6 to 9 give the year and
                // 11 to 12 the month, joined with a dash, so at least 13 characters are needed.
                String Record = obj.getString("Record");
                if (!StringUtil.isNullOrEmpty(Record) && Record.length() >= 13) {
                    tvCarCheckDate.setText(DateUtil.toPattern(Record.substring(6, 10) + "-" + Record.substring(11, 13), "yyyy-MM"));
                }

                String ReMarks = obj.getString("ReMarks");
                // Everything from index 7 onward is taken as the date, so at least 8 characters
                // are needed.
                if (!StringUtil.isNullOrEmpty(ReMarks) && ReMarks.length() > 7) {
                    tvCarScrapDate.setText(DateUtil.toPattern(ReMarks.substring(7), "yyyy-MM-dd"));
                }

                // Both masses pass through getWeightStr before they fill the fields.
                etCarLoadTonnage.setText(StringUtil.getWeightStr(obj.getString("LadenMass")));
                etCarTonnage.setText(StringUtil.getWeightStr(obj.getString("UnladenMass")));

                // Owner, use character and issuing authority are not shown on the page. They go
                // straight into driverEntity and are sent with the submission.
                driverEntity.drivingName=obj.getString("Owner");
                driverEntity.useCharacter=obj.getString("UseCharacter");
                driverEntity.issuingOrganizations=obj.getString("Authority");

                llVehicle.setVisibility(View.VISIBLE);
                tvCard4Failed.setVisibility(View.GONE);

            } else {
                tvCard4Failed.setVisibility(View.VISIBLE);
                llVehicle.setVisibility(View.GONE);
            }
        }


        // Trailer recognition fills the load mass field and the trailer plate, splitting the plate
        // into prefix and number as for the vehicle. A failed read shows the trailer slot's
        // failure text.
        if (requestCode == OrcActivity.trailerLicense) {
            JSONObject obj = JSON.parseObject((String) entity.results);
            int ErrorCode = obj.getIntValue("ErrorCode");
            if (ErrorCode == 0) {

                etCarLoadTonnage.setText(StringUtil.getWeightStr(obj.getString("LadenMass")));

                String carNo = obj.getString("PlateNo");
                if (!StringUtil.isNullOrEmpty(carNo)) {
                    btnTrailerType.setText(carNo.substring(0, 1));
                    etTrailerNo.setText(carNo.substring(1));
                }
                llTrailer.setVisibility(View.VISIBLE);
                tvCard8Failed.setVisibility(View.GONE);
            } else {
                llTrailer.setVisibility(View.GONE);
                tvCard8Failed.setVisibility(View.VISIBLE);
            }
        }

        // Name, ID number and address are filled only where recognition returned text. The name
        // fill fires the watcher that enables commit, and the ID fill updates the qualification
        // number if the copy box is checked.
        if (requestCode == OrcActivity.idCardFront) {
            JSONObject obj = JSON.parseObject((String) entity.results);
            int ErrorCode = obj.getIntValue("ErrorCode");
            if (ErrorCode == 0) {
                if (!StringUtil.isNullOrEmpty(obj.getString("Name"))) {
                    etUserName.setText(obj.getString("Name"));
                }
                if (!StringUtil.isNullOrEmpty(obj.getString("IDNum"))) {
                    etIdCard.setText(obj.getString("IDNum"));
                }
                if (!StringUtil.isNullOrEmpty(obj.getString("Address"))) {
                    etIdAddress.setText(obj.getString("Address"));
                }
                llIdCard.setVisibility(View.VISIBLE);
                tvCard1Failed.setVisibility(View.GONE);
            } else {
                llIdCard.setVisibility(View.GONE);
                tvCard1Failed.setVisibility(View.VISIBLE);
            }
        }

        // Recognition of the ID card's back side fills only the validity dates. A failed read
        // changes nothing on the page.
        if (requestCode == OrcActivity.idCardBack) {
            JSONObject obj = JSON.parseObject((String) entity.results);
            int ErrorCode = obj.getIntValue("ErrorCode");
            if (ErrorCode == 0) {
                String Date = obj.getString("ExpiryDate");
                if (!StringUtil.isNullOrEmpty(Date)){
                    // The expiry text is split on dashes, and the first two pieces become start
                    // and end; for "A-B" the start is A and the end is B. Any pieces after the
                    // second are ignored, and text with no dash leaves both fields unchanged.
                    String[] sts = Date.split("-");
                    if (sts.length >= 2) {
                        tvIdCardStartDt.setText(DateUtil.toPattern(sts[0],"yyyy-MM-dd"));
                        tvIdCardEndDt.setText(DateUtil.toPattern(sts[1],"yyyy-MM-dd"));
                    }
                }
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        // Shows the server message and closes the loading dialog for every failed call, whether
        // upload, recognition or submission.
        ToastUtil.showToast(message);
        hideLoadingDialog();
    }

    public void checkRadio() {
    }

    /**
     * Date choices arrive through the listener set on the builder in showDatePicker, so this
     * interface method does nothing.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long l) {

    }

    /**
     * EventBus calls this on the main thread for each CarNoTypeEntity posted. It sets the plate
     * prefix and closes the dialog opened by showSelectCarnoTypeDialog.
     */
    public void onEventMainThread(CarNoTypeEntity carNoTypeEntity) {
        btnCarNoType.setText(carNoTypeEntity.carNoType);
        selectCarnoTypeDialog.cancel();
    }

    private void initDriverData() {
        if (driver != null) {
            // The record's photo fields hold URLs, so they can be shown directly. storedId turns
            // the same values into ids for the payload.
            if (!StringUtil.isNullOrEmpty(driver.posidCardFile))
                FrescoUtil.loadUrl(driver.posidCardFile, ivCard1);
            if (!StringUtil.isNullOrEmpty(driver.driverPhoto))
                FrescoUtil.loadUrl(driver.driverPhoto, ivCard3);
            if (!StringUtil.isNullOrEmpty(driver.avatarFile))
                FrescoUtil.loadUrl(driver.avatarFile, ivUserIcon);
            if (!StringUtil.isNullOrEmpty(driver.antiidCardFile))
                FrescoUtil.loadUrl(driver.antiidCardFile, ivCard7);
            if (!StringUtil.isNullOrEmpty(driver.drivingPhoto))
                FrescoUtil.loadUrl(driver.drivingPhoto, ivCard4);
            if (!StringUtil.isNullOrEmpty(driver.roadLicenseFile))
                FrescoUtil.loadUrl(driver.roadLicenseFile, ivCard5);
            if (!StringUtil.isNullOrEmpty(driver.qualificationsFile))
                FrescoUtil.loadUrl(driver.qualificationsFile, ivCard6);
            if (!StringUtil.isNullOrEmpty(driver.peopleAndCarPhoto))
                FrescoUtil.loadUrl(driver.peopleAndCarPhoto, peopleCarIcon);
            if (!StringUtil.isNullOrEmpty(driver.trailerPhoto))
                FrescoUtil.loadUrl(driver.trailerPhoto, ivCard8);
            if (!StringUtil.isNullOrEmpty(driver.trailerRoadLicense))
                FrescoUtil.loadUrl(driver.trailerRoadLicense, ivCard9);

            // The first character is the plate prefix. The rest goes to the number field only when
            // the plate has more than one character.
            if (!StringUtil.isNullOrEmpty(driver.carNo)) {
                btnCarNoType.setText(driver.carNo.substring(0, 1));
                if (driver.carNo.length() > 1)
                    etCarNo.setText(driver.carNo.substring(1, driver.carNo.length()));
            }
            // Length and shape are shown from the record's display strings. carLengthValue and
            // carShapeValue stay null unless the user picks again, so the filter leaves them out.
            String carL = "", carS = "";
            if (!StringUtil.isNullOrEmpty(driver.carLengthStr))
                carL = driver.carLengthStr;
            if (!StringUtil.isNullOrEmpty(driver.carShapeStr))
                carS = driver.carShapeStr;
            LengthType.setText(carL + carS);

            if (!StringUtil.isNullOrEmpty(driver.name))
                etUserName.setText(driver.name);
            if (!StringUtil.isNullOrEmpty(driver.residentAddress))
                driverAddress.setText(driver.residentAddress);
            if (!StringUtil.isNullOrEmpty(driver.relationship))
                relationShip.setText(driver.relationship);
            // When review statuses are present, each photo slot's clickability and label follow
            // its status, and reviewed fields are locked. The trailer checkbox, address, party
            // choice and relationship are always locked; the name is locked unless its status is
            // "-1".
            if (driver.validate != null) {
                checkStatus(driver.validate.avatarFile.status, ivUserIcon, tvIconFailed);
                checkStatus(driver.validate.posidCardFile.status, ivCard1, tvCard1Failed);
                checkStatus(driver.validate.antiidCardFile.status, ivCard7, tvCard7Failed);
                checkStatus(driver.validate.driverPhoto.status, ivCard3, tvCard3Failed);
                checkStatus(driver.validate.drivingPhoto.status, ivCard4, tvCard4Failed);
                checkStatus(driver.validate.roadLicenseFile.status, ivCard5, tvCard5Failed);
                checkStatus(driver.validate.qualificationsFile.status, ivCard6, tvCard6Failed);
                checkStatus(driver.validate.peopleAndCarPhoto.status, peopleCarIcon, peopleCarFailed);
                // Trailer statuses are applied only when the trailer section is on and the record
                // holds both trailer photos.
                if (isGuaCar && !StringUtil.isNullOrEmpty(driver.trailerRoadLicense) && !StringUtil.isNullOrEmpty(driver.trailerPhoto)) {
                    checkStatus(driver.validate.trailerPhoto.status, ivCard8, tvCard8Failed);
                    checkStatus(driver.validate.trailerRoadLicense.status, ivCard9, tvCard9Failed);
                }
                isGua.setEnabled(false);
                // The name stays editable only when its review status is "-1", the same rejected
                // value that checkStatus uses.
                etUserName.setEnabled(driver.validate.name.status.equals("-1"));
                driverAddress.setEnabled(false);
                isJoin.setEnabled(false);
                relationShip.setEnabled(false);
            }
        }

        // While the name is editable, commit stays disabled until the name field changes. The name
        // set from driver above happens before the watcher below is attached, so that prefill does
        // not enable it; a later edit or an OCR name fill does.
        btnCommit.setEnabled(!etUserName.isEnabled());


        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBtn();
            }
        });
    }

    /**
     * Turns a stored photo URL into the id the server expects. Null or empty input gives null,
     * which the filter omits and the photo checks treat as missing.
     */
    private static String storedId(String url) {
        return StringUtil.isNullOrEmpty(url) ? null : StringUtil.getIDFromImageURL(url);
    }

    /**
     * Called from the name watcher. Any change to the name enables commit, and nothing disables it
     * again.
     */
    private void checkBtn() {
        btnCommit.setEnabled(true);
    }

    /**
     * Each photo slot starts disabled, and a disabled view ignores taps, so its picker cannot
     * open. "-1" shows the rejected label and re-enables the slot for a new photo, "0" shows the
     * in-review label, and "1" hides the label. For any other status the slot stays disabled and
     * the label keeps its current visibility.
     */
    private void checkStatus(String status, SimpleDraweeView image, TextView failedText) {
        image.setEnabled(false);
        if (status.equals("-1")) {
            failedText.setVisibility(View.VISIBLE);
            failedText.setText("审核未通过");
            image.setEnabled(true);
        } else if (status.equals("0")) {
            failedText.setVisibility(View.VISIBLE);
            failedText.setText("审核中");
        } else if (status.equals("1")) {
            failedText.setVisibility(View.GONE);
        }

    }
}
