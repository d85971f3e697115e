/*
 * Lets the user file an abnormal report for one order: a type picked from a dialog, a reason, and
 * optional photos, submitted as JSON. Photos go one at a time through a permission check, the
 * gallery picker and an upload with request code 100. Each returned URL becomes a thumbnail whose
 * tag holds that URL, inserted before the last child of imgContainer. doRequest joins those tags
 * with commas and submits under code 200. The submitting flag blocks repeat submits until the
 * request fails, and success closes the page.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.ixtano.wuliu.activity.widget.FlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddOrderAbnormalActivity extends BaseActivity implements MyCallBackListener {

    private String orderNo;
    @BindView(R.id.tv_abnormal_type)
    TextView tvAbnormalType;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.img_container)
    FlowLayout imgContainer;
    @BindView(R.id.btn_add_img)
    SimpleDraweeView btnAdd;

    private SelectCargoTypeDialog abnormalType;

    /**
     * Set just before the submit request is enqueued and cleared only when that request fails; on
     * success the activity finishes instead.
     */
    private boolean submitting;

    @Override
    public void getIntentValue() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The dialog is built once with the key "orderType". Confirming copies the chosen
        // fieldName into tvAbnormalType, whose text doRequest later validates and sends.
        abnormalType = new SelectCargoTypeDialog(this, "orderType");
        abnormalType.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                CarTypeEntity carTypeEntity = abnormalType.getCargoType();
                tvAbnormalType.setText(carTypeEntity.fieldName);
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_add_order_abnormal;
    }

    @OnClick({R.id.back_btn, R.id.btn_add_img, R.id.btn_add, R.id.tv_abnormal_type})
    public void btnClicked(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_abnormal_type:
                abnormalType.show();
                break;
            case R.id.btn_add:
                doRequest();
                break;
            case R.id.btn_add_img:
                showPicker();
                break;
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity ent) {
        // One callback serves both requests, so the request code decides the branch: 100 is an
        // image upload and 200 is the report submit.
        hideLoadingDialog();
        if (requestCode == 100) {
            // The cast holds because the upload callback was created with GalleryEntity.class.
            GalleryEntity entity = (GalleryEntity) ent.results;
            addSelectView(entity.url);
        }

        if (requestCode == 200) {
            ToastUtil.showToast("添加成功");
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        hideLoadingDialog();
        // Only a failed submit re-enables submitting; a failed upload just shows the message.
        if (requestCode == 200) {
            submitting = false;
        }
        ToastUtil.showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item is used. Its compressed path replaces the original except
        // when the path contains ".gif" or ".GIF", so GIFs upload as the original file.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                String imgPath = selectList.get(0).getPath();
                if (selectList.get(0).isCompressed()
                        && !imgPath.contains(".gif") && !imgPath.contains(".GIF")) {
                    imgPath = selectList.get(0).getCompressPath();
                }
                showLoadingDialog();
                File f = FileUtil.getFile(imgPath);
                // The file is sent as a multipart part named "file", carrying the file's own name,
                // under request code 100.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), f);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", f.getName(), requestFile);
                CommonUtil.getService().uploadImage2(body).enqueue(new MyCallback(100, this, GalleryEntity.class));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After any answer to the code-111 request, the picker is tried again. showPicker
        // re-checks the permissions, and because the dialog's "agree" already stored both flags as
        // true, a denial now ends in the settings toast.
        if (requestCode == 111 && grantResults.length > 0) {
            showPicker();
        }
    }

    private void showPicker() {

        nums = 10;

        // A result of 0 means PERMISSION_GRANTED; if any one of the three permissions is missing,
        // the picker does not open yet.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != 0
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != 0) {
            // Both flags true means the user agreed before but a permission is still missing, so
            // only the settings hint is shown. Otherwise, including after an earlier cancel, the
            // explanation dialog appears again.
            if (UserSp.sharedInstance().pictureLimit && UserSp.sharedInstance().cameraLimit) {
                ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
                return;
            } else {
                AlertDialog alertDialog1 = new AlertDialog.Builder(AddOrderAbnormalActivity.this).setMessage("APP需要访问您的相机和相册选择您要反馈的图片，拒绝访问将不能完成图片上传，但不影响使用其他功能")
                        .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                UserSp.sharedInstance().pictureLimit = true;
                                UserSp.sharedInstance().cameraLimit = true;
                                UserSp.sharedInstance().saveToPreference();
                                // Permissions are requested with code 111, and the picker opens
                                // once they are answered.
                                ActivityCompat.requestPermissions(AddOrderAbnormalActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                UserSp.sharedInstance().pictureLimit = false;
                                UserSp.sharedInstance().cameraLimit = false;
                                UserSp.sharedInstance().saveToPreference();
                                ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
                            }
                        }).show();
                return;
            }
        }

        // The limit subtracts the container's child count, which includes the add button. For
        // example, 3 photos plus the button gives 10 - 4 = 6. Single-selection mode still returns
        // at most one image per pick.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(nums - imgContainer.getChildCount())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isGif(true)
                .isCamera(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void doRequest() {
        if (submitting) {
            return;
        }

        // Both checks read the visible text, so an unselected type or a blank reason stops the
        // submit before any request.
        if (StringUtil.isNullOrEmpty(tvAbnormalType.getText().toString())) {
            ToastUtil.showToast("请选择申报类型");
            return;
        }
        if (StringUtil.isNullOrEmpty(etReason.getText().toString())) {
            ToastUtil.showToast("请填写异常原因");
            return;
        }
        String images = "";

        // the last child of the container is the add button
        for (int i = 0; i < imgContainer.getChildCount() - 1; i++) {
            if (imgContainer.getChildAt(i).getTag() != null) {
                images = images + (StringUtil.isNullOrEmpty(images) ? "" : ",") + imgContainer.getChildAt(i).getTag().toString();
            }
        }
        JSONObject jo = new JSONObject();
        jo.put("orderNo", orderNo);
        jo.put("orderType", tvAbnormalType.getText());
        jo.put("orderReason", etReason.getText().toString());
        jo.put("orderPhoto", images);
        // Set before enqueueing so that a second tap while the request is in flight returns at the
        // guard above.
        submitting = true;
        CommonUtil.getService().addOrderAbnormal(jo).enqueue(new MyCallback(200, this, String.class));
    }

    /**
     * The cap counts all children of imgContainer, add button included, so 10 allows 9 photos
     * before the button hides.
     */
    int nums = 10;

    /**
     * The delete icon's tag holds the whole item view, so its click removes exactly that
     * thumbnail.
     */
    private void addSelectView(String url) {
        View view = LayoutUtil.inflate(this, R.layout.public_image_item, imgContainer, false);
        view.setTag(url);
        SimpleDraweeView iv = view.findViewById(R.id.iv_add_img);
        FrescoUtil.loadUrl(url, iv);
        ImageView ivDel = view.findViewById(R.id.iv_delete);
        ivDel.setTag(view);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgContainer.removeView((View) ivDel.getTag());
                // Removing a photo drops the count below the cap again, so the add button
                // reappears.
                if (imgContainer.getChildCount() < nums) {
                    btnAdd.setVisibility(View.VISIBLE);
                }
            }
        });

        // Inserting at childCount - 1 keeps the add button last, which the loop in doRequest
        // relies on.
        imgContainer.addView(view, imgContainer.getChildCount() - 1);

        // For example, with 8 photos plus the button, adding one gives 10 children, 10 >= 10, and
        // the button hides. A GONE view still counts as a child.
        if (imgContainer.getChildCount() >= nums) {
            btnAdd.setVisibility(View.GONE);
        }
    }

}
