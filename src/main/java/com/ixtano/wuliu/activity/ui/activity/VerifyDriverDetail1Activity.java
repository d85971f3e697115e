/*
 * Collects and submits a driver's verification data: six photos, identity and licence fields,
 * residence, the yes/no join choice and its relationship text. An existing record may arrive in
 * the "driver" intent extra and pre-fills the form. Per-image review status then locks or unlocks
 * each picture. Picked images go through the presenter to upload, and their returned ids are
 * stored in driverEntity. Uploads of the ID front, ID back and driving-licence photos also send an
 * OCR request whose JSON reply fills the matching text fields in responseSuccess. Submitting
 * validates the form, copies the fields into driverEntity and posts it as filtered JSON, and
 * request code 10 routes the reply back to responseSuccess.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.app.Activity;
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
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.db.entity.VerifyStatusEntity;
import com.ixtano.wuliu.activity.db.eventbus.CarNoTypeEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.VerifyDriverDetailPresenter;
import com.ixtano.wuliu.activity.ui.activity.orc.OrcActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBindBankCardActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.dialog.SelectCargoTypeDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IVerifyDriverDetail1View;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.DateUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

/**
 * The overridden callbacks below come from these two interfaces: the presenter answers through the
 * view methods, and each MyCallback built here reports to responseSuccess or responseFail with the
 * request code it was created with.
 */
public class VerifyDriverDetail1Activity extends BaseActivity implements IVerifyDriverDetail1View, MyCallBackListener {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.verify_driver_detail_icon)
    SimpleDraweeView ivUserIcon;
    @BindView(R.id.verify_driver_icon_failed_text)
    TextView tvIconFailed;
    /**
     * The numbered cards map to record fields through the code below: card1 is posidCardFile,
     * card7 is antiidCardFile, card3 is driverPhoto and card6 is qualificationsFile.
     */
    @BindView(R.id.verify_user_detail_card1_image)
    SimpleDraweeView ivCard1;
    @BindView(R.id.verify_driver_detail_card1_failed_text)
    TextView tvCard1Failed;
    @BindView(R.id.verify_driver_detail_idcard)
    EditText etIdCard;
    @BindView(R.id.verify_driver_detail_name)
    EditText etUserName;
    @BindView(R.id.verify_driver_detail_idAddress)
    EditText etIdAddress;
    @BindView(R.id.verify_user_detail_card7_image)
    SimpleDraweeView ivCard7;
    @BindView(R.id.verify_driver_detail_card7_failed_text)
    TextView tvCard7Failed;
    @BindView(R.id.verify_driver_idcard_startDt)
    TextView tvIdCardStartDt;
    @BindView(R.id.verify_driver_idcard_endDt)
    TextView tvIdCardEndDt;
    @BindView(R.id.verify_user_detail_card3_image)
    SimpleDraweeView ivCard3;
    @BindView(R.id.verify_driver_detail_card3_failed_text)
    TextView tvCard3Failed;
    @BindView(R.id.verify_driver_driving_startDt)
    TextView tvDrivingStartDt;
    @BindView(R.id.verify_driver_driving_endDt)
    TextView tvDrivingEndDt;
    @BindView(R.id.verify_driver_qualificationsNo)
    EditText etQualificationsNo;
    @BindView(R.id.verify_driver_driving_type)
    TextView tvDrivingType;
    @BindView(R.id.verify_user_detail_card6_image)
    SimpleDraweeView ivCard6;
    @BindView(R.id.verify_driver_detail_card6_failed_text)
    TextView tvCard6Failed;
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.driver_address_text)
    EditText driverAddress;
    @BindView(R.id.is_join)
    RadioGroup isJoin;
    @BindView(R.id.is_join1)
    RadioButton yesJoin;
    @BindView(R.id.is_join2)
    RadioButton noJoin;
    @BindView(R.id.relation_ship_text)
    EditText relationShip;
    @BindView(R.id.cb_not_invalid)
    CheckBox cbNotInvalid;
    @BindView(R.id.cb_not_invalid1)
    CheckBox cbNotInvalid1;
    @BindView(R.id.cb_copy_idCardNo)
    CheckBox cbCopyIdCardNo;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btn_edit)
    TextView btnEdit;
    @BindView(R.id.people_and_car_icon)
    SimpleDraweeView peopleCarIcon;
    @BindView(R.id.people_and_car_icon_failed_text)
    TextView peopleCarFailed;

    /**
     * Picker for the permitted vehicle type; its confirm listener copies the chosen item's
     * fieldName into tvDrivingType. The driving-licence OCR result also uses it to look up a type
     * by name.
     */
    private SelectCargoTypeDialog drivingType;
    /**
     * Built lazily on the first showDatePicker call and then reused for all four date fields; the
     * tag passed to show tells the shared callback which field to fill.
     */
    private TimePickerDialog timePickerDialog;
    private TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
    /**
     * Outgoing record that gathers uploaded image ids and, at submit, the form text; it is what
     * gets serialized and sent, while driver stays the loaded, read-only source.
     */
    private DriverInfoEntity driverEntity;
    /**
     * Join choice: 3 means nothing chosen yet and blocks submit, 1 is the "是" button, and 0 is the
     * other button; only the radio listener changes it after bindView.
     */
    private int isjoin;
    /**
     * Record passed in by the caller, or null when there is none or its id is empty; every reader
     * checks it for null first.
     */
    private DriverInfoEntity driver;
    /**
     * Drops any property whose value is null or prints as an empty string from the submitted JSON.
     * For example, relationship set to null when isjoin is 0 is left out entirely, while isJoin 0
     * is kept because it prints as "0".
     */
    private SerializeFilter filter = new PropertyFilter() {
        @Override
        public boolean apply(Object o, String s, Object o1) {
            return !(o1 == null || o1.toString().equals(""));
        }
    };

    @Override
    public BasePresenter getPresenter() {
        return new VerifyDriverDetailPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_verify_driver_detail1;
    }

    @Override
    public void getIntentValue() {
        // An extra without an id is treated as no record, so the form behaves as a fresh
        // submission and requestNextPage sends no id.
        driver = (DriverInfoEntity) getIntent().getSerializableExtra("driver");
        if (driver != null) {
            if (StringUtil.isNullOrEmpty(driver.id)) {
                driver = null;
            }
        }
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        RadioGroup rg = findViewById(R.id.is_join);
        // Start in the "not chosen" state before the listener exists; initDriverData may then
        // check a radio button, which fires the listener and sets the real value.
        isjoin = 3;
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                // Both branches read the checked button's label. Choosing any button other than
                // "是" hides and clears the relationship text, so a stale value is never submitted
                // with isjoin 0.
                int id = arg0.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(id);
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
        // Moving focus to the scroll view on touch takes it away from any edited field; returning
        // false still lets the scroll view handle the gesture and scroll.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
        // Runs after the radio listener is set, so checking a join button for a loaded record also
        // updates isjoin and the relationship field's visibility.
        initDriverData();
        // Created after initDriverData, which only reads driver, so pre-filling leaves the
        // outgoing record empty until uploads or submit fill it.
        driverEntity = new DriverInfoEntity();
        //驾驶类型
        drivingType = new SelectCargoTypeDialog(this, "drivingType");
        drivingType.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                CarTypeEntity item = drivingType.getCargoType();
                tvDrivingType.setText(item.fieldName);
                dialog.dismiss();
            }
        });

        cbCopyIdCardNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //选中时从业资格证号沿用身份证号
                if (isChecked) {
                    etQualificationsNo.setEnabled(false);
                    etQualificationsNo.setText(etIdCard.getText());
                } else {
                    etQualificationsNo.setEnabled(true);
                }
            }
        });
        cbNotInvalid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means the driving licence has no end date: the end field is locked and
                // shows the "长期" text, which is then submitted as validPeriodTo. Unchecking
                // unlocks the field without clearing that text.
                if (isChecked) {
                    tvDrivingEndDt.setEnabled(false);
                    tvDrivingEndDt.setText("长期");
                } else {
                    tvDrivingEndDt.setEnabled(true);
                }
            }
        });
        cbNotInvalid1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule as above, applied to the ID card end date and idCardTo.
                if (isChecked) {
                    tvIdCardEndDt.setEnabled(false);
                    tvIdCardEndDt.setText("长期");
                } else {
                    tvIdCardEndDt.setEnabled(true);
                }
            }
        });
        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the mirrored qualification number in step with every edit to the ID
                // number, including text filled in by OCR.
                if (cbCopyIdCardNo.isChecked()) {
                    etQualificationsNo.setText(etIdCard.getText());
                }
            }
        });
    }

    /**
     * True unlocks all six images with a re-upload label, the text fields and the submit button.
     * False restores the locks from driver.validate and hides submit.
     */
    private void setEditable(boolean isEditable) {
        if (isEditable) {
            btnEdit.setText("取消");
            tvIconFailed.setVisibility(View.VISIBLE);
            tvIconFailed.setText("重新上传");
            ivUserIcon.setEnabled(true);

            tvCard1Failed.setVisibility(View.VISIBLE);
            tvCard1Failed.setText("重新上传");
            ivCard1.setEnabled(true);

            tvCard3Failed.setVisibility(View.VISIBLE);
            tvCard3Failed.setText("重新上传");
            ivCard3.setEnabled(true);

            tvCard7Failed.setVisibility(View.VISIBLE);
            tvCard7Failed.setText("重新上传");
            ivCard7.setEnabled(true);

            tvCard6Failed.setVisibility(View.VISIBLE);
            tvCard6Failed.setText("重新上传");
            ivCard6.setEnabled(true);


            peopleCarFailed.setVisibility(View.VISIBLE);
            peopleCarFailed.setText("重新上传");
            peopleCarIcon.setEnabled(true);

            driverAddress.setEnabled(true);
            noJoin.setEnabled(true);
            yesJoin.setEnabled(true);
            relationShip.setEnabled(true);
            etUserName.setEnabled(true);
            btnCommit.setVisibility(View.VISIBLE);
        } else {
            btnEdit.setText("编辑");
            // Without a loaded record or review data, only the button label resets and the
            // unlocked state stays.
            if (driver == null || driver.validate == null) return;
            checkStatus(driver.validate.avatarFile, ivUserIcon, tvIconFailed);

            checkStatus(driver.validate.posidCardFile, ivCard1, tvCard1Failed);
            checkStatus(driver.validate.antiidCardFile, ivCard7, tvCard7Failed);
            checkStatus(driver.validate.driverPhoto, ivCard3, tvCard3Failed);
            checkStatus(driver.validate.qualificationsFile, ivCard6, tvCard6Failed);
            checkStatus(driver.validate.peopleAndCarPhoto, peopleCarIcon, peopleCarFailed);

            // The name stays editable only when its review status is rejected ("-1").
            etUserName.setEnabled(driver.validate.name.status.equals("-1"));

            driverAddress.setEnabled(false);
            // Checking a radio button fires the join listener, so isjoin and the relationship
            // field's visibility follow the loaded record here too.
            if (driver.isJoin == 1) {
                isJoin.check(yesJoin.getId());
                relationShip.setText(driver.relationship);
            } else
                isJoin.check(noJoin.getId());
            noJoin.setEnabled(false);
            yesJoin.setEnabled(false);
            relationShip.setEnabled(false);
            btnCommit.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.verify_driver_idcard_startDt, R.id.verify_driver_idcard_endDt,
            R.id.verify_driver_driving_startDt, R.id.verify_driver_driving_endDt,
            R.id.verify_driver_detail_icon,
            R.id.verify_user_detail_card1_image, R.id.verify_user_detail_card6_image,
            R.id.verify_user_detail_card3_image, R.id.verify_user_detail_card7_image,
            R.id.back_btn, R.id.commit_btn, R.id.verify_driver_driving_type,
            R.id.btn_edit, R.id.btn_genius, R.id.people_and_car_icon})
    public void click(View v) {
        // Date tags: 0 driving start, 1 driving end, 2 ID start, 3 ID end. Picker request codes:
        // 100 avatar, 600 ID front, 1000 ID back, 200 driving licence, 700 qualification, 1100
        // person-with-vehicle. Each code comes back through onActivityResult and
        // responseUploadImage.
        switch (v.getId()) {
            case R.id.verify_driver_idcard_startDt:
                showDatePicker(2);
                break;
            case R.id.verify_driver_idcard_endDt:
                showDatePicker(3);
                break;
            case R.id.verify_driver_driving_startDt:
                showDatePicker(0);
                break;
            case R.id.verify_driver_driving_endDt:
                showDatePicker(1);
                break;
            case R.id.verify_user_detail_card1_image:
                showPicker(600);
                break;
            case R.id.people_and_car_icon:
                showPicker(1100);
                break;
            case R.id.verify_user_detail_card6_image:
                showPicker(700);
                break;
            case R.id.verify_user_detail_card3_image:
                showPicker(200);
                break;
            case R.id.verify_user_detail_card7_image:
                showPicker(1000);
                break;
            case R.id.verify_driver_detail_icon:
                showPicker(100);
                break;
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.commit_btn:
                requestNextPage();
                break;
            case R.id.verify_driver_driving_type:
                drivingType.show();
                break;
            case R.id.btn_edit:
                // The selected flag is the edit-mode toggle; each tap flips it and applies the new
                // state.
                v.setSelected(!v.isSelected());
                setEditable(v.isSelected());
                // Runs on every toggle and copies each existing image's id, as returned by
                // StringUtil.getIDFromImageURL, into the outgoing record. Without it, an image
                // that is not re-uploaded would stay null in driverEntity, and the filter would
                // drop it from the submitted JSON.
                if (driver != null) {
                    if (!StringUtil.isNullOrEmpty(driver.avatarFile)) {
                        driverEntity.avatarFile = StringUtil.getIDFromImageURL(driver.avatarFile);
                    }
                    if (!StringUtil.isNullOrEmpty(driver.posidCardFile)) {
                        driverEntity.posidCardFile = StringUtil.getIDFromImageURL(driver.posidCardFile);
                    }
                    if (!StringUtil.isNullOrEmpty(driver.antiidCardFile)) {
                        driverEntity.antiidCardFile = StringUtil.getIDFromImageURL(driver.antiidCardFile);
                    }
                    if (!StringUtil.isNullOrEmpty(driver.driverPhoto)) {
                        driverEntity.driverPhoto = StringUtil.getIDFromImageURL(driver.driverPhoto);
                    }
                    if (!StringUtil.isNullOrEmpty(driver.qualificationsFile)) {
                        driverEntity.qualificationsFile = StringUtil.getIDFromImageURL(driver.qualificationsFile);
                    }
                    if (!StringUtil.isNullOrEmpty(driver.peopleAndCarPhoto)) {
                        driverEntity.peopleAndCarPhoto = StringUtil.getIDFromImageURL(driver.peopleAndCarPhoto);
                    }
                }
                break;
            case R.id.btn_genius:
                startActivity(getIntent(AboutActivity.class));
                break;
        }
    }

    //显示日期选择框
    private void showDatePicker(int tag) {
        // The builder and its callback are configured only once; later calls just show the
        // existing dialog under a new tag.
        if (timePickerDialog == null) {
            //显示年月日的选择框
            builder.setCallBack(new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    Log.d("选择日期","日期：" + millseconds);
                    // getTag is the tag string passed to show, so String.valueOf(tag) selects the
                    // field. For example, showDatePicker(3) shows with "3", which matches none of
                    // the first three cases and falls to the ID card end date.
                    if (timePickerView.getTag().equals("0")) {
                        tvDrivingStartDt.setText(
                                DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd"));
                    } else if (timePickerView.getTag().equals("1")) {
                        tvDrivingEndDt.setText(
                                DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd"));
                    } else if (timePickerView.getTag().equals("2")) {
                        tvIdCardStartDt.setText(
                                DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd"));
                    } else {
                        tvIdCardEndDt.setText(
                                DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd"));
                    }
                }
            })
                    .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY)
                    .setCyclic(false)
                    .setTitleStringId("选择日期")
                    .setMinMillseconds(DateUtil.addYear(-30).getTime())
                    .setMaxMillseconds(DateUtil.addYear(30).getTime())
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.blue_19))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                    .setThemeColor(getResources().getColor(R.color.blue_19));

            timePickerDialog = builder.build();

        }
        // Reads the field's current text as the starting date; when DateUtil.toDate yields null,
        // no starting point is set on the builder.
        Date date;
        if (tag == 0)
            date = DateUtil.toDate(tvDrivingStartDt.getText().toString());
        else if (tag == 1)
            date = DateUtil.toDate(tvDrivingEndDt.getText().toString());
        else if (tag == 2)
            date = DateUtil.toDate(tvIdCardStartDt.getText().toString());
        else
            date = DateUtil.toDate(tvIdCardEndDt.getText().toString());
        if (date != null)
            builder.setCurrentMillseconds(date.getTime());
        // The tag string given here is what onDateSet compares against.
        timePickerDialog.show(getSupportFragmentManager(), String.valueOf(tag));
    }


    /**
     * Request code for the picker that opens once the permission request is answered.
     */
    private int pickerRequestCode;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 111 is the request made from showPicker's consent dialog. A non-empty result
        // reopens the same picker, and showPicker checks the grants again rather than trusting
        // grantResults.
        if (requestCode == 111 && grantResults.length > 0) {
            showPicker(pickerRequestCode);
        }
    }

    private void showPicker(final int requestCode) {


        // All three grants (write storage, read storage, camera) are needed; any one missing goes
        // to the branches below.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Opens a single-image selection with crop, preview, camera capture and compression.
            // The request code passes through unchanged to onActivityResult.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .enableCrop(true)// 是否裁剪
                    .rotateEnabled(true)
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .previewImage(true)// 是否可预览图片
                    .isGif(true)
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)// 是否压缩
                    .forResult(requestCode);
        } else if (UserSp.sharedInstance().pictureLimit && UserSp.sharedInstance().cameraLimit) {
            ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
        } else {
            new AlertDialog.Builder(this).setMessage("APP需要访问您的相机和相册选择您要反馈的图片，拒绝访问将不能完成图片上传，但不影响使用其他功能")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UserSp.sharedInstance().pictureLimit = true;
                            UserSp.sharedInstance().cameraLimit = true;
                            UserSp.sharedInstance().saveToPreference();

                            // Saved before the request so onRequestPermissionsResult can reopen
                            // the same picker.
                            pickerRequestCode = requestCode;
                            ActivityCompat.requestPermissions(VerifyDriverDetail1Activity.this, new String[]{
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    111);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Storing false means the next image tap shows this consent dialog again
                    // instead of the settings toast.
                    UserSp.sharedInstance().pictureLimit = false;
                    UserSp.sharedInstance().cameraLimit = false;
                    UserSp.sharedInstance().saveToPreference();
                    ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
                }
            }).show();
        }
    }

    private void requestNextPage() {
        DriverInfoEntity driver = this.driver != null ? this.driver : new DriverInfoEntity();
        if (StringUtil.isNullOrEmpty(driver.avatarFile) && StringUtil.isNullOrEmpty(driverEntity.avatarFile)) {
            // Each failed check scrolls to the matching section and stops at the first problem;
            // the qualification photo is the only image not required.
            scrollView.scrollTo(0, 0);
            ToastUtil.showToast("请上传用户真实头像");
            return;
        }
        if (StringUtil.isNullOrEmpty(driver.posidCardFile) && StringUtil.isNullOrEmpty(driverEntity.posidCardFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card1).getTop());
            ToastUtil.showToast("请上传身份证正面照片");
            return;
        }
        if (StringUtil.isNullOrEmpty(driver.antiidCardFile) && StringUtil.isNullOrEmpty(driverEntity.antiidCardFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card7).getTop());
            ToastUtil.showToast("请上传身份证反面照片");
            return;
        }
        if (StringUtil.isNullOrEmpty(driver.driverPhoto) && StringUtil.isNullOrEmpty(driverEntity.driverPhoto)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card2).getTop());
            ToastUtil.showToast("请上传驾驶证正副页照片");
            return;
        }
        if (StringUtil.isNullOrEmpty(driver.peopleAndCarPhoto) && StringUtil.isNullOrEmpty(driverEntity.peopleAndCarPhoto)) {
            scrollView.scrollTo(0, findViewById(R.id.people_and_car_icon).getTop());
            ToastUtil.showToast("请上传人车合一照");
            return;
        }
        String name = etUserName.getText().toString();
        if (StringUtil.isNullOrEmpty(name)) {
            etUserName.requestFocus();
            ToastUtil.showToast("请输入真实姓名");
            return;
        }
        // 3 is the untouched state set in bindView, so submit is blocked until a join button has
        // been chosen once.
        if (isjoin == 3) {
            ToastUtil.showToast("请选择是否入党");
            return;
        }
        if (StringUtil.isNullOrEmpty(name)) {
            etUserName.requestFocus();
            ToastUtil.showToast("请输入真实姓名");
            return;
        }
        String idCard = etIdCard.getText().toString();
        if (StringUtil.isNullOrEmpty(idCard)) {
            etIdCard.requestFocus();
            ToastUtil.showToast("请输入身份证号");
            return;
        }
        String driverType = tvDrivingType.getText().toString();
        if (StringUtil.isNullOrEmpty(driverType)) {
            ToastUtil.showToast("请设置准驾车型");
            return;
        }
        String validPeriodFrom = tvDrivingStartDt.getText().toString();
        String validPeriodTo = tvDrivingEndDt.getText().toString();
        // Both ends must be non-empty; the "长期" text from the no-end checkbox counts as filled.
        if (StringUtil.isNullOrEmpty(validPeriodFrom) || StringUtil.isNullOrEmpty(validPeriodTo)) {
            ToastUtil.showToast("请设置驾驶证有效期");
            return;
        }
        String qualificationsNo = etQualificationsNo.getText().toString();
        if (StringUtil.isNullOrEmpty(qualificationsNo)) {
            ToastUtil.showToast("请输入从业资格证号");
            return;
        }
        // Null for a new record; the filter then leaves id out of the JSON.
        driverEntity.id = driver.id;
        driverEntity.name = etUserName.getText().toString();
        driverEntity.idCard = etIdCard.getText().toString();
        driverEntity.idCardFrom = tvIdCardStartDt.getText().toString();
        driverEntity.idCardTo = tvIdCardEndDt.getText().toString();
        driverEntity.idCardAddress = etIdAddress.getText().toString();
        // Taken from the displayed text, so it replaces any value the licence OCR stored in
        // driverType.
        driverEntity.driverType = tvDrivingType.getText().toString();
        driverEntity.validPeriodFrom = tvDrivingStartDt.getText().toString();
        driverEntity.validPeriodTo = tvDrivingEndDt.getText().toString();
        driverEntity.qualificationsNo = etQualificationsNo.getText().toString();
        driverEntity.residentAddress = driverAddress.getText().toString();
        // Relationship is sent only for isjoin 1; null removes it from the JSON through the
        // filter.
        if (isjoin == 1)
            driverEntity.relationship = relationShip.getText().toString();
        else
            driverEntity.relationship = null;
        driverEntity.isJoin = isjoin;

        showLoadingDialog();
        // Request code 10 routes the reply to the branch in responseSuccess that shows the
        // follow-up dialog, and UserMessageCountEntitiy is the type passed for the results.
        CommonUtil.getService().driverUpdate(JSON.toJSONString(driverEntity, filter, new SerializerFeature[0]))
                .enqueue(new MyCallback(10, this, UserMessageCountEntitiy.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Every code other than 800 is treated as an image-picker result.
        if (requestCode != 800) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                String imgPath = selectList.get(0).getPath();
                // GIFs keep their original path; other compressed images are uploaded from their
                // compressed copy.
                if (selectList.get(0).isCompressed() && !imgPath.contains(".gif") && !imgPath.contains(".GIF")) {
                    imgPath = selectList.get(0).getCompressPath();
                }
                showLoadingDialog();
                // The avatar (100) goes through uploadImage and every other code through
                // authUploadImage. In both cases the same code comes back in responseUploadImage.
                if (requestCode == 100) {
                    ((VerifyDriverDetailPresenter) mPresenter).uploadImage(100, imgPath);
                } else {
                    ((VerifyDriverDetailPresenter) mPresenter).authUploadImage(requestCode, imgPath);
                }
            }
        }
    }
    @Override
    public void responseRequestCommit(ResponseEntity galleryEntity) {
        hideLoadingDialog();
        if (galleryEntity != null) {
            // A category of "info" marks success and only sets the result, leaving the screen
            // open; any other category shows the server message.
            if (galleryEntity.category.equals("info")) {
                setResult(Activity.RESULT_OK);
            } else {
                ToastUtil.showToast(galleryEntity.message);
            }
        } else {
            ToastUtil.showToast("认证提交失败");
        }
    }

    private void orcImage(String url, int requestCode) {
        // Keeps the part from the last slash on, slash included: a URL ending in "dir/abc.jpg"
        // yields "/abc.jpg".
        String imgId = url.substring(url.lastIndexOf("/"));
        String reqStr = "";
        // Maps the request code to an OCR type; a code matching none of the three groups sends an
        // empty type. The same request code is passed to MyCallback, which is how responseSuccess
        // tells the replies apart.
        if (requestCode == OrcActivity.idCardBack || requestCode == OrcActivity.idCardFront) {
            reqStr = String.valueOf(OrcActivity.OrcIdCard);
        }
        if (requestCode == OrcActivity.driverLicense) {
            reqStr = String.valueOf(OrcActivity.OrcDriverCard);
        }
        if (requestCode == OrcActivity.vehicleLicense || requestCode == OrcActivity.trailerLicense) {
            reqStr = String.valueOf(OrcActivity.OrcCarCard);
        }
        CommonUtil.getService().orcImageUrl(reqStr, imgId).enqueue(new MyCallback(requestCode, this, String.class));
    }

    @Override
    public void responseUploadImage(int requestCode, GalleryEntity galleryEntity) {
        hideLoadingDialog();
        Log.d("tag", "tag" + requestCode + "/galleryList" + (galleryEntity == null));
        if (galleryEntity != null) {
            Log.d("tag", "id:" + galleryEntity.id + ";url" + galleryEntity.url);
            // Each code stores the returned gallery id in its driverEntity field, shows the image
            // and hides its status label (the avatar keeps its label). Only the ID front, ID back
            // and driving licence also trigger OCR.
            if (requestCode == 100) {
                driverEntity.avatarFile = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, ivUserIcon);
            } else if (requestCode == 200) {
                driverEntity.driverPhoto = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, ivCard3);
                tvCard3Failed.setVisibility(View.GONE);
                orcImage(galleryEntity.url, OrcActivity.driverLicense);
            } else if (requestCode == 600) {
                driverEntity.posidCardFile = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, ivCard1);
                tvCard1Failed.setVisibility(View.GONE);
                orcImage(galleryEntity.url, OrcActivity.idCardFront);
            } else if (requestCode == 700) {
                driverEntity.qualificationsFile = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, ivCard6);
                tvCard6Failed.setVisibility(View.GONE);
            } else if (requestCode == 1000) {
                driverEntity.antiidCardFile = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, ivCard7);
                tvCard7Failed.setVisibility(View.GONE);
                orcImage(galleryEntity.url, OrcActivity.idCardBack);
            }else if (requestCode == 1100) {
                driverEntity.peopleAndCarPhoto = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, peopleCarIcon);
                peopleCarFailed.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without setting a result, unlike the success paths.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 2 finds subscribers by their onEvent-style method names, so this handler is what
     * lets register in bindView accept the activity; the event itself is ignored.
     */
    public void onEventMainThread(CarNoTypeEntity carNoEntity) {

    }

    private void initDriverData() {
        // Fills only non-empty fields, so layout defaults stay for missing values, and the image
        // fields are loaded directly as URLs.
        if (driver != null) {
            if (!StringUtil.isNullOrEmpty(driver.posidCardFile)) {
                FrescoUtil.loadUrl(driver.posidCardFile, ivCard1);
            }
            if (!StringUtil.isNullOrEmpty(driver.driverPhoto)) {
                FrescoUtil.loadUrl(driver.driverPhoto, ivCard3);
            }
            if (!StringUtil.isNullOrEmpty(driver.avatarFile)) {
                FrescoUtil.loadUrl(driver.avatarFile, ivUserIcon);
            }
            if (!StringUtil.isNullOrEmpty(driver.antiidCardFile)) {
                FrescoUtil.loadUrl(driver.antiidCardFile, ivCard7);
            }
            if (!StringUtil.isNullOrEmpty(driver.qualificationsFile)) {
                FrescoUtil.loadUrl(driver.qualificationsFile, ivCard6);
            }
            if (!StringUtil.isNullOrEmpty(driver.peopleAndCarPhoto)) {
                FrescoUtil.loadUrl(driver.peopleAndCarPhoto, peopleCarIcon);
            }

            if (!StringUtil.isNullOrEmpty(driver.name)) {
                etUserName.setText(driver.name);
            }
            if (!StringUtil.isNullOrEmpty(driver.idCard)) {
                etIdCard.setText(driver.idCard);
            }
            if (!StringUtil.isNullOrEmpty(driver.idCardFrom)) {
                tvIdCardStartDt.setText(driver.idCardFrom);
            }
            if (!StringUtil.isNullOrEmpty(driver.idCardTo)) {
                tvIdCardEndDt.setText(driver.idCardTo);
            }
            if (!StringUtil.isNullOrEmpty(driver.idCardAddress)) {
                etIdAddress.setText(driver.idCardAddress);
            }
            if (!StringUtil.isNullOrEmpty(driver.driverType)) {
                tvDrivingType.setText(driver.driverType);
            }
            if (!StringUtil.isNullOrEmpty(driver.validPeriodFrom)) {
                tvDrivingStartDt.setText(driver.validPeriodFrom);
            }
            if (!StringUtil.isNullOrEmpty(driver.validPeriodTo)) {
                tvDrivingEndDt.setText(driver.validPeriodTo);
            }
            if (!StringUtil.isNullOrEmpty(driver.qualificationsNo)) {
                etQualificationsNo.setText(driver.qualificationsNo);
            }
            if (!StringUtil.isNullOrEmpty(driver.residentAddress)) {
                driverAddress.setText(driver.residentAddress);
            }
            // Applied before the join radio is checked; if the record's isJoin is not 1, checking
            // the other button clears this text again through the listener.
            if (!StringUtil.isNullOrEmpty(driver.relationship)) {
                relationShip.setText(driver.relationship);
            }
            // Review data marks the record as already submitted, so residence and the join choice
            // are locked regardless of their statuses.
            if (driver.validate != null) {
                checkStatus(driver.validate.avatarFile, ivUserIcon, tvIconFailed);

                checkStatus(driver.validate.posidCardFile, ivCard1, tvCard1Failed);
                checkStatus(driver.validate.antiidCardFile, ivCard7, tvCard7Failed);
                checkStatus(driver.validate.driverPhoto, ivCard3, tvCard3Failed);
                checkStatus(driver.validate.qualificationsFile, ivCard6, tvCard6Failed);
                checkStatus(driver.validate.peopleAndCarPhoto, peopleCarIcon, peopleCarFailed);

                driverAddress.setEnabled(false);
                if (driver.isJoin == 1)
                    isJoin.check(yesJoin.getId());
                else
                    isJoin.check(noJoin.getId());
                noJoin.setEnabled(false);
                yesJoin.setEnabled(false);
                relationShip.setEnabled(false);
            }
        }
    }

    /**
     * Disables the image first and re-enables it only for a rejected status ("-1"). A pending
     * status ("0") shows the label but keeps the image locked, approved ("1") hides the label, and
     * any other value only leaves the image disabled. A null entity leaves the view untouched.
     */
    private void checkStatus(VerifyStatusEntity statusEntity, SimpleDraweeView view, TextView tvFailed) {
        if (statusEntity == null) return;
        view.setEnabled(false);
        if (statusEntity.status != null) {
            if (statusEntity.status.equals("-1")) {
                tvFailed.setVisibility(View.VISIBLE);
                tvFailed.setText("审核未通过");
                view.setEnabled(true);
            } else if (statusEntity.status.equals("0")) {
                tvFailed.setVisibility(View.VISIBLE);
                tvFailed.setText("审核中");
            } else if (statusEntity.status.equals("1")) {
                tvFailed.setVisibility(View.GONE);
            }
        } else {
            Log.d("", "为空了！");
        }

    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        hideLoadingDialog();
        // These checks are independent ifs rather than else-ifs, so each request code is tested
        // against every branch in turn.
        if (requestCode == 10) {
            UserMessageCountEntitiy messageEntitiy = (UserMessageCountEntitiy) responseEntity.results;
            LayoutUtil.postRuleDailog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog's button leads to the bank-card binding screen only when the
                    // count is zero or less, passing along the typed name. The screen then
                    // finishes with RESULT_OK in every case.
                    if (messageEntitiy != null && messageEntitiy.dBankCardNum <= 0) {
                        UserSp.sharedInstance().RealName = etUserName.getText().toString();
                        Intent intent = getIntent(UserBindBankCardActivity.class);
                        intent.putExtra("name", etUserName.getText().toString());
                        startActivity(intent);
                    }
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }).show();
        }
        if (requestCode == OrcActivity.idCardFront) {
            JSONObject jsonObject = JSON.parseObject((String) responseEntity.results);
            // An ErrorCode of 0 means a usable result. Empty fields are skipped so OCR gaps do not
            // wipe typed text, and setting the ID number also updates the mirrored qualification
            // number through the watcher.
            if (jsonObject.getIntValue("ErrorCode") == 0) {
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("Name"))) {
                    etUserName.setText(jsonObject.getString("Name"));
                }
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("IDNum"))) {
                    etIdCard.setText(jsonObject.getString("IDNum"));
                }
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("Address"))) {
                    etIdAddress.setText(jsonObject.getString("Address"));
                }
            }
        }
        if (requestCode == OrcActivity.idCardBack) {
            JSONObject jsonObject = JSON.parseObject((String) responseEntity.results);
            if (jsonObject.getIntValue("ErrorCode") == 0) {
                String timeLimit = jsonObject.getString("ExpiryDate");
                if (!StringUtil.isNullOrEmpty(timeLimit)) {
                    // The expiry value is split on "-" and only its first two parts are used as
                    // start and end. A value with fewer than two parts changes nothing.
                    String[] times = timeLimit.split("-");
                    if (times.length >= 2) {
                        tvIdCardStartDt.setText(DateUtil.toPattern(times[0], "yyyy-MM-dd"));
                        tvIdCardEndDt.setText(DateUtil.toPattern(times[1], "yyyy-MM-dd"));
                    }
                }
            }
        }
        if (requestCode == OrcActivity.driverLicense) {
            JSONObject jsonObject = JSON.parseObject((String) responseEntity.results);
            if (jsonObject.getIntValue("ErrorCode") == 0) {
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("Class"))) {
                    // The recognized class is shown only when the type picker knows it by name;
                    // the dates are copied as raw text without reformatting.
                    CarTypeEntity item = drivingType.getByName(jsonObject.getString("Class"));
                    if (item != null) {
                        tvDrivingType.setText(item.fieldName);
                        driverEntity.driverType = item.fieldValue;
                    }
                }
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("ValidFrom"))) {
                    tvDrivingStartDt.setText(jsonObject.getString("ValidFrom"));
                }
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("ValidTo(For)"))) {
                    tvDrivingEndDt.setText(jsonObject.getString("ValidTo(For)"));
                }
            }
        }
    }

    @Override
    public void responseFail(int code, String error, String message) {
        // Closes the loading dialog shown by uploads and submit; form state is left as it was.
        hideLoadingDialog();
    }
}
