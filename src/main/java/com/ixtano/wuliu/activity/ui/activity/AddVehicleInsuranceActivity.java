/*
 * Collects a vehicle's insurance record (type, company, validity dates and a policy photo) and
 * posts it together with the car id from the intent. The photo is chosen through PictureSelector
 * after a storage and camera permission check and is uploaded at once. Its returned URL is kept in
 * the image view's tag, and doRequest reads that tag along with the text fields. Replies from both
 * the upload (request code 100) and the final submit (200) arrive through the MyCallBackListener
 * methods. A single TimePickerDialog serves both date fields, and its fragment tag "0" or "1"
 * tells the callback which field to fill.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.dialog.SelectCargoTypeDialog;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.DateUtil;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 添加车辆车险信息
 */
public class AddVehicleInsuranceActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.rg_insurance_type)
    RadioGroup rgInsuranceType;
    @BindView(R.id.tv_insurance_company)
    TextView tvInsuranceCompany;
    @BindView(R.id.insurance_startDt)
    TextView tvInsuranceStartDt;
    @BindView(R.id.insurance_endDt)
    TextView tvInsuranceEndDt;
    @BindView(R.id.insurance_img)
    SimpleDraweeView imgInsurance;

    /**
     * Built lazily on the first date tap and reused for both date fields afterwards.
     */
    private TimePickerDialog dialog;
    /**
     * Its confirm handler copies the chosen entry's fieldName into the company field, which
     * doRequest later sends.
     */
    private SelectCargoTypeDialog insuranceCompany;
    private TimePickerDialog.Builder builder = new TimePickerDialog.Builder();

    /**
     * Request code for the picker that opens once the permission request is answered.
     */
    private int pickerRequestCode;

    private String carId;

    @Override
    public void getIntentValue() {
        // Sent unchanged as carId in doRequest; it is null when the extra is absent.
        carId = getIntent().getStringExtra("carId");
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        insuranceCompany = new SelectCargoTypeDialog(this, "company");
        insuranceCompany.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                CarTypeEntity entity = insuranceCompany.getCargoType();
                tvInsuranceCompany.setText(entity.fieldName);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any non-empty answer to request 111 re-enters showPicker, which checks all three
        // permissions again. If any is still denied, the flags set by the consent dialog send it
        // to the toast branch rather than asking again.
        if (requestCode == 111 && grantResults.length > 0) {
            showPicker(pickerRequestCode);
        }
    }

    @OnClick(value = {R.id.back_btn, R.id.btn_add,
            R.id.insurance_img, R.id.tv_insurance_company, R.id.insurance_startDt, R.id.insurance_endDt})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.insurance_img:
                // 100 is the picker's request code, and onActivityResult passes it on to the
                // upload callback, so the upload result lands in responseSuccess's 100 branch.
                showPicker(100);
                break;
            case R.id.tv_insurance_company:
                insuranceCompany.show();
                break;
            case R.id.insurance_startDt:
                showDatePicker(0);
                break;
            case R.id.insurance_endDt:
                showDatePicker(1);
                break;
            case R.id.btn_add:
                doRequest();
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (requestCode == 100) {//上传图片
            // The cast holds because the upload callback is created with GalleryEntity.class; the
            // URL is displayed and stored in the tag that doRequest requires.
            GalleryEntity entity = (GalleryEntity) responseEntity.results;
            FrescoUtil.loadUrl(entity.url, imgInsurance);
            imgInsurance.setTag(entity.url);
        }
        // 200 matches the callback created in doRequest, so a successful submit shows a toast and
        // closes the screen.
        if (requestCode == 200) {//添加车辆车险信息
            ToastUtil.showToast("添加成功");
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        // Every failure, whether upload or submit, only hides the loading dialog and shows the
        // server message.
        hideLoadingDialog();
        ToastUtil.showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked here; any OK result is treated as a picker result, and
        // showPicker is only opened with 100.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                String path = selectList.get(0).getPath();
                // The compressed copy is uploaded unless the path contains .gif or .GIF, in which
                // case the original file is sent.
                if (selectList.get(0).isCompressed()) {
                    if (!path.contains(".gif") && !path.contains(".GIF")) {
                        path = selectList.get(0).getCompressPath();
                    }
                }
                showLoadingDialog();
                File file = FileUtil.getFile(path);
                // Sent as a multipart form field named "file" carrying the file's own name.
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                MyCallback myCallback = new MyCallback(requestCode, this, GalleryEntity.class);
                CommonUtil.getService().uploadImage2(body).enqueue(myCallback);
            }
        }
    }

    private void showPicker(final int requestCode) {
        // The gallery opens only when camera, read-storage and write-storage permissions are all
        // granted; it allows cropping, camera capture and compression.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(1)
                    .enableCrop(true)
                    .rotateEnabled(true)
                    .freeStyleCropEnabled(true)
                    .previewImage(true)
                    .isGif(true)
                    .isCamera(true)
                    .compress(true)
                    .forResult(requestCode);
        } else if (UserSp.sharedInstance().pictureLimit &&
                UserSp.sharedInstance().cameraLimit) {
            ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
        } else {
            new AlertDialog.Builder(this).setMessage(
                    "APP需要访问您的相机和相册选择您要反馈的图片，拒绝访问将不能完成图片上传，但不影响使用其他功能")
                    .setPositiveButton("同意",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    UserSp.sharedInstance().pictureLimit = true;
                                    UserSp.sharedInstance().cameraLimit = true;
                                    UserSp.sharedInstance().saveToPreference();
                                    // Saved so onRequestPermissionsResult can reopen the picker
                                    // with the same request code.
                                    pickerRequestCode = requestCode;
                                    ActivityCompat
                                            .requestPermissions(
                                                    AddVehicleInsuranceActivity.this,
                                                    new String[]{
                                                            Manifest.permission.CAMERA,
                                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    111);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    UserSp.sharedInstance().pictureLimit = false;
                    UserSp.sharedInstance().cameraLimit = false;
                    UserSp.sharedInstance().saveToPreference();
                    ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
                }
            }).show();
        }
    }

    private void showDatePicker(final int index) {
        if (dialog == null) {
            // The callback is attached only once, when the shared dialog is first built, so it
            // picks the target field from the dialog's tag rather than from index.
            builder.setCallBack(new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerDialog, long millSeconds) {
                    Log.d("选择日期", "日期：" + millSeconds);
                    if (timePickerDialog.getTag().equals("0")) {//设置开始日期
                        tvInsuranceStartDt.setText(DateUtil.toPattern(new Date(millSeconds), "yyyy-MM-dd"));
                    } else if (timePickerDialog.getTag().equals("1")) {//设置结束日期
                        tvInsuranceEndDt.setText(DateUtil.toPattern(new Date(millSeconds), "yyyy-MM-dd"));
                    }
                }
            }).setType(Type.YEAR_MONTH_DAY)
                    .setCyclic(false)
                    .setTitleStringId("选择日期")
                    .setMinMillseconds(DateUtil.addYear(-5).getTime())
                    .setMaxMillseconds(DateUtil.addYear(5).getTime())
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.blue_19))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                    .setThemeColor(getResources().getColor(R.color.blue_19));

            dialog = builder.build();
        }

        Date date;
        if (index == 0) {
            date = DateUtil.toDate(tvInsuranceStartDt.getText().toString());
        } else {
            date = DateUtil.toDate(tvInsuranceEndDt.getText().toString());
        }
        if (date != null) builder.setCurrentMillseconds(date.getTime());
        // The fragment tag is the index as a string, "0" for the start date and "1" for the end
        // date, matching the checks in onDateSet.
        dialog.show(getSupportFragmentManager(), String.valueOf(index));
    }

    private void doRequest() {
        // The insurance type is the label of the checked radio button; only the type labelled 商业险
        // requires a company.
        String insuranceType = ((RadioButton) findViewById(rgInsuranceType.getCheckedRadioButtonId()))
                .getText().toString();
        if (insuranceType.equals("商业险")) {
            if (StringUtil.isNullOrEmpty(tvInsuranceCompany.getText().toString())) {
                ToastUtil.showToast("请选择保险公司");
                return;
            }
        }

        if (StringUtil.isNullOrEmpty(tvInsuranceStartDt.getText().toString()) ||
                StringUtil.isNullOrEmpty(tvInsuranceEndDt.getText().toString())) {
            ToastUtil.showToast("请设置保险有效期");
            return;
        } else {
            Date startDt = DateUtil.toDate(tvInsuranceStartDt.getText().toString());
            Date endDt = DateUtil.toDate(tvInsuranceEndDt.getText().toString());
            // compareTo >= 0 rejects an end date equal to the start date, so picking the same day
            // for both fields fails with the toast.
            if (startDt.compareTo(endDt) >= 0) {
                ToastUtil.showToast("请截止日期必须大于开始日期");
                return;
            }
        }

        String insurancePhoto = "";
        // The tag is set only after a successful upload, so a photo that was picked but not yet
        // uploaded still fails this check.
        if (imgInsurance.getTag() == null) {
            ToastUtil.showToast("请上传保单照片");
            return;
        } else {
            insurancePhoto = imgInsurance.getTag().toString();
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carId", carId);
        jsonObject.put("insuranceType", insuranceType);
        // The company is taken as it stands and may be empty for types other than 商业险.
        jsonObject.put("company", tvInsuranceCompany.getText());
        jsonObject.put("insuranceStart", tvInsuranceStartDt.getText());
        jsonObject.put("insuranceEnd", tvInsuranceEndDt.getText());
        jsonObject.put("insurancePhoto", insurancePhoto);

        // The reply is parsed as a String and handled in responseSuccess under code 200.
        MyCallback myCallback = new MyCallback(200, this, String.class);
        CommonUtil.getService().addVehicleInsurance(jsonObject).enqueue(myCallback);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_add_vehicle_insurance;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; both network calls go straight through CommonUtil.getService.
        return null;
    }

}
