/*
 * Runs the third page of driver verification. It collects a resident address, a yes/no choice with
 * an optional relationship text and one uploaded photo, then posts them as JSON. The intent's
 * driver supplies the id and prefilled text, while driverEntity collects what is actually sent;
 * the presenter's upload callback puts the photo id into it. Tapping the photo goes through the
 * permission check and the picker, and onActivityResult passes the chosen file to the presenter
 * for upload. The commit button validates in requestNextPage before calling driverUpdate. The
 * reply for request code 10 arrives in responseSuccess, which shows a dialog, may open bank card
 * binding, and then finishes with RESULT_OK.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.db.eventbus.CarNoTypeEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.VerifyDriverDetailPresenter3;
import com.ixtano.wuliu.activity.ui.activity.user.UserBindBankCardActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.dialog.SelectCarnoTypeDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IVerifyDriverDetail3View;
import com.ixtano.wuliu.activity.util.CommonUtil;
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

import java.util.List;

public class VerifyDriverDetail3Activity extends BaseActivity implements IVerifyDriverDetail3View, OnDateSetListener, MyCallBackListener {
    @BindView(R.id.people_and_car_icon)
    SimpleDraweeView peopleCarIcon;
    @BindView(R.id.people_and_car_icon_failed_text)
    TextView peopleCarFailed;
    @BindView(R.id.driver_address_text)
    EditText driverAddress;
    @BindView(R.id.is_join1)
    RadioButton yesJoin;
    @BindView(R.id.is_join2)
    RadioButton noJoin;
    @BindView(R.id.relation_ship_text)
    EditText relationShip;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.is_join)
    RadioGroup isJoin;

    private SelectCarnoTypeDialog selectCarnoTypeDialog;

    /**
     * Driver read from the intent. It is null when the extra is absent or its id is empty, and a
     * null driver blocks submission in requestNextPage.
     */
    private DriverInfoEntity driver;
    /**
     * Payload for the update request. It is created in bindView after initDriverData, so it never
     * holds the intent driver's photo: peopleAndCarPhoto is filled only by an upload made on this
     * screen.
     */
    private DriverInfoEntity driverEntity;
    /**
     * 3 means no choice yet, 1 means the radio labelled 是 and 0 means the other one.
     * requestNextPage refuses to submit while it is still 3.
     */
    private int isjoin;

    @Override
    public BasePresenter getPresenter() {
        return new VerifyDriverDetailPresenter3();
    }

    @Override
    public void getIntentValue() {
        // getSerializableExtra gives null without a "driver" extra. A driver with an empty id is
        // dropped too, so later code only has to test for null.
        driver = (DriverInfoEntity) getIntent().getSerializableExtra("driver");
        if (driver != null) {
            if (StringUtil.isNullOrEmpty(driver.id)) {
                driver = null;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindView(Bundle savedInstanceState) {
        // Without registration onEventMainThread would receive no CarNoTypeEntity events;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        final RadioGroup is_join = (RadioGroup) findViewById(R.id.is_join);
        isjoin = 3;
        is_join.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(radioButtonId);

                // The branch depends on the button's label text, not its id, so changing the label
                // in the layout changes which value isjoin gets.
                if (rb.getText().equals("是")) {
                    relationShip.setVisibility(View.VISIBLE);
                    isjoin = 1;
                } else {
                    relationShip.setVisibility(View.GONE);
                    // The hidden field is emptied, so switching back to yes starts with a blank
                    // relationship.
                    relationShip.setText(null);
                    isjoin = 0;
                }
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the scroll area takes focus away from the edit fields. Returning false
                // still lets the ScrollView scroll.
                v.requestFocusFromTouch();
                return false;
            }
        });
        // The views must already be bound here. Only widgets are prefilled; isjoin stays 3, so the
        // user must pick the radio again.
        initDriverData();
        driverEntity = new DriverInfoEntity();
    }

    @OnClick({R.id.back_btn, R.id.commit_btn,R.id.btn_genius, R.id.people_and_car_icon})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.btn_genius:
                startActivity(getIntent(AboutActivity.class));
                break;
            case R.id.commit_btn:
                requestNextPage();
                break;
            case R.id.people_and_car_icon:
                // 100 is the code that onActivityResult and responseUploadImage both match to this
                // photo.
                showPicker(100);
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
        // 111 is the code sent by showPicker. The picker is retried whatever was granted, and
        // showPicker checks again; after a denial it ends in the toast branch, because both limit
        // flags were set true before the request.
        if (requestCode == 111 && grantResults.length > 0) {
            showPicker(pickerRequestCode);
        }
    }

    private void showPicker(final int requestCode) {
            // All three permissions are needed; if any one is missing, the picker does not open.
            if (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)// 单选或多选
                        .previewImage(true)// 是否可预览图片
                        .isGif(true)// 是否可预览gif图片
                        .isCamera(true)// 是否显示拍照按钮
                        .compress(true)
                        .forResult(requestCode);
            } else if (UserSp.sharedInstance().pictureLimit && UserSp.sharedInstance().cameraLimit) {
                // Reached when the user agreed in the dialog earlier but the system permissions
                // are still not granted.
                ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
            } else {
                // Explains the need before asking and saves the user's answer in UserSp.
                new AlertDialog.Builder(this)
                        .setMessage("APP需要访问您的相机和相册选择您要反馈的图片，拒绝访问将不能完成图片上传，但不影响使用其他功能")
                        .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                UserSp.sharedInstance().pictureLimit = true;
                                UserSp.sharedInstance().cameraLimit = true;
                                UserSp.sharedInstance().saveToPreference();
                                // 请求相机和图库权限
                                pickerRequestCode = requestCode;
                                // pickerRequestCode is stored first because the permission
                                // callback only receives 111, not the picker code.
                                ActivityCompat.requestPermissions(VerifyDriverDetail3Activity.this, new String[]{permission.CAMERA, permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE}, 111);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                UserSp.sharedInstance().pictureLimit = false;
                                UserSp.sharedInstance().cameraLimit = false;
                                UserSp.sharedInstance().saveToPreference();
                                ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
                            }
                        })
                        .show();
            }
    }

    /**
     * 选择车牌颜色类型
     */
    private void showSelectCarnoTypeDialog() {
        selectCarnoTypeDialog = new SelectCarnoTypeDialog(mActivity);
        selectCarnoTypeDialog.show();
    }

    /**
     * Checks address, choice, relationship, photo and driver in that order, stopping at the first
     * failure with a toast. Only after every check passes does it fill driverEntity and send it.
     */
    private void requestNextPage() {
        if (StringUtil.isNullOrEmpty(driverAddress.getText().toString())) {
            driverAddress.requestFocus();
            ToastUtil.showToast("请输入常驻地址");
            return;
        }
        if (isjoin == 3) {
            ToastUtil.showToast("请选择是否入党");
            return;
        }
        String mRelationShip = "";
        mRelationShip = relationShip.getText().toString();
        // Visibility stands in for isjoin == 1 here, because the listener shows the field only for
        // that choice.
        if (relationShip.getVisibility() == View.VISIBLE) {
            if (StringUtil.isNullOrEmpty(mRelationShip)) {
                relationShip.requestFocus();
                ToastUtil.showToast("请输入党组织关系");
                return;
            }
        }
        if (StringUtil.isNullOrEmpty(driverEntity.peopleAndCarPhoto)) {
            // The photo sits at the top of the form, so the view scrolls back to it.
            scrollView.scrollTo(0, 0);
            ToastUtil.showToast("请上传人车合一照片");
            return;
        }
        // Checked after the form fields, so input errors show first even when no driver was
        // passed.
        if (driver == null) {
            ToastUtil.showToast("认证提交失败");
            return;
        }
        driverEntity.id = driver.id;
        driverEntity.residentAddress = driverAddress.getText().toString();
        if (isjoin == 1) {
            driverEntity.relationship = relationShip.getText().toString();
        }else {
            driverEntity.relationship = null;
        }
        driverEntity.isJoin = isjoin;
        driverEntity.isComplement = 1;
        showLoadingDialog();

        // The filter drops null and empty-string properties, so a relationship set to null is left
        // out of the JSON. The reply comes back under code 10 as UserMessageCountEntitiy.
        CommonUtil.getService().driverUpdate(JSON.toJSONString(driverEntity, filter)).enqueue(new MyCallback(10, this, UserMessageCountEntitiy.class));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Results for 800 are skipped. Every other code reads the picker list, but only 100
            // starts an upload.
            if (requestCode != 800){
                List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                if (selectListPic.size() > 0) {
                    // 结果回调
                    if (selectListPic.size() > 0) {
                        String imageFile = selectListPic.get(0).getPath();
                        // The compressed file is used unless the path contains ".gif" or ".GIF",
                        // in which case the original path is kept.
                        if (selectListPic.get(0).isCompressed() && !(imageFile.contains(".gif") || imageFile.contains(".GIF"))){
                            imageFile = selectListPic.get(0).getCompressPath();
                        }
                        // responseUploadImage hides this dialog when the upload returns.
                        showLoadingDialog();
                        if (requestCode == 100) {
                            ((VerifyDriverDetailPresenter3) mPresenter).uploadImage(100, imageFile);
                        }
                    }

                }
            }
        }
    }

    public String getImageUrlId(String url) {
        String id = "";
        String[] dataArr;
        if (url != null && url.length() > 0) {
            dataArr = url.split("/");
            if (dataArr.length > 0) {
                id = dataArr[dataArr.length - 1];
            }
        }
        if (id.length() > 4) {
            id = id.substring(0, id.length() - 4);
        }
        return id;
    }

    /**
     * 上传图片返回
     */
    @Override
    public void responseUploadImage(int requestCode, GalleryEntity galleryList) {
        // Hidden before the null check, so the dialog closes even when the upload returned
        // nothing.
        hideLoadingDialog();
        Log.d("tag", "tag" + requestCode + "/galleryList" + (galleryList == null));
        if (galleryList != null) {
            if (requestCode == 100) {
                // The gallery id is what requestNextPage checks and sends; the URL is only used
                // for display.
                driverEntity.peopleAndCarPhoto = galleryList.id;
                FrescoUtil.loadUrl(galleryList.url, peopleCarIcon);
                peopleCarFailed.setVisibility(View.GONE);
            }
            Log.d("tag", "id:" + galleryList.id + ";url" + galleryList.url);
        }
    }

    /**
     * 认证提交返回
     */
    @Override
    public void responseRequestCommit(ResponseEntity responseEntity) {
        // Category "info" sets RESULT_OK without finishing; any other category shows the server's
        // message.
        hideLoadingDialog();
        if (responseEntity != null) {
            if (responseEntity.category.equals("info")) {
                setResult(RESULT_OK);
            } else {
                ToastUtil.showToast(responseEntity.message);
            }
        } else {
            ToastUtil.showToast("认证提交失败");
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any posted CarNoTypeEntity closes the dialog opened by showSelectCarnoTypeDialog.
     */
    public void onEventMainThread(CarNoTypeEntity dicEntity) {
        selectCarnoTypeDialog.cancel();
    }



    /**
     * Prefills only the photo, address and relationship views; driverEntity and the radio choice
     * stay untouched.
     */
    private void initDriverData() {
        if (driver == null) {
            return;
        }
        if (!StringUtil.isNullOrEmpty(driver.peopleAndCarPhoto)) {
            FrescoUtil.loadUrl(driver.peopleAndCarPhoto, peopleCarIcon);
        }
        if (!StringUtil.isNullOrEmpty(driver.residentAddress)) {
            driverAddress.setText(driver.residentAddress);
        }

        if (!StringUtil.isNullOrEmpty(driver.relationship)) {
            relationShip.setText(driver.relationship);
        }
    }

    /**
     * "-1" shows the rejected text and re-enables tapping the icon. "0" shows the in-review text
     * and leaves the icon disabled. "1" hides the text. Null or any other value leaves the icon
     * disabled and the text as it was.
     */
    private void checkStatus(final String status, SimpleDraweeView icon, TextView failed) {
        icon.setEnabled(false);
        if (status != null) {
            if (status.equals("-1")) {
                failed.setVisibility(View.VISIBLE);
                failed.setText("审核未通过");
                icon.setEnabled(true);
            } else if (status.equals("0")) {
                failed.setVisibility(View.VISIBLE);
                failed.setText("审核中");
            } else if (status.equals("1")) {
                failed.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_verify_driver_detail3;
    }

    /**
     * 移除不需要显示的值
     */
    private SerializeFilter filter = new PropertyFilter() {
        // Returning false skips a property: null, or anything whose toString is "". A numeric 0 is
        // kept, since "0" is not empty.
        public boolean apply(Object object, String name, Object value) {
            if (value == null || (value.toString()).equals("")) {
                return false;
            }
            return true;
        }
    };

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (requestCode == 10) {
            // results is cast to the class that requestNextPage passed to MyCallback.
            final UserMessageCountEntitiy entitiy = (UserMessageCountEntitiy) responseEntity.results;
            LayoutUtil.postRuleDailog(this, new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int which) {
                    // Bank card binding opens only when the count entity is present and
                    // dBankCardNum is 0 or less. Either way the page finishes with RESULT_OK once
                    // the dialog button is pressed.
                    if (entitiy != null && !(entitiy.dBankCardNum > 0)) {
                        // driver is non-null here, because requestNextPage returns before sending
                        // when it is null.
                        driverEntity.name = driver.name;
                        UserSp.sharedInstance().RealName = driverEntity.name;
                        Intent intent = getIntent(UserBindBankCardActivity.class);
                        intent.putExtra("name", driverEntity.name);
                        startActivity(intent);
                    }
                    setResult(RESULT_OK);
                    finish();
                }
            }).show();
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        // Only the loading dialog is closed; no message is shown on failure.
        hideLoadingDialog();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

    }
}
