/*
 * Lets a user add a follow-up reply, with an optional image, to an existing feedback entry named
 * by the "feedId" extra. Tapping the image checks permissions and then opens a single-image
 * picker. The picked file is uploaded through FeedbackPresenter; this is its compressed copy
 * unless the path names a GIF. The id taken from the returned URL is kept in imgId. Submitting
 * sends the text, that image id and the feedback id in one request, whose outcome comes back to
 * responseSuccess or responseFail with action code 10. Code 100 ties together the picker request,
 * its result and the upload callback.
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
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.NewMyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.FeedbackPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IFeedbackView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 补充说明
 */

public class ContinueFeedback extends BaseActivity implements IFeedbackView, MyCallBackListener {
    /**
     * Both fields are filled by the binding class once the layout is set.
     */
    @BindView(R.id.feedback_edittext) EditText etFeedback;
    @BindView(R.id.advice_img) SimpleDraweeView adviceImg;
    /**
     * Starts empty, so a reply without an image still sends an "additionalImg" value; each
     * successful upload replaces it.
     */
    private String imgId = "";
    /**
     * Null if the extra is absent; it is sent as-is under "feedbackId".
     */
    String feedId;

    @Override
    public BasePresenter getPresenter() {
        // onActivityResult casts mPresenter to FeedbackPresenter, so this must keep returning that
        // type.
        return new FeedbackPresenter();
    }

    @Override
    public void getIntentValue() {
        feedId = getIntent().getStringExtra("feedId");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_feedback_continue;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

    }

    /**
     * One handler for all three clickable views, dispatched by view id; the image tap always asks
     * for the picker with code 100.
     */
    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.advice_img })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.advice_img:
                showPicker(100);
                break;
            case R.id.commit_btn:
                addFeedback();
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
        // Code 111 is the request made in the agree dialog. The picker is retried whenever a
        // non-empty result arrives. showPicker checks all three permissions again, so if any was
        // denied it falls to the toast branch, because the agree button had already set both limit
        // flags.
        if (requestCode == 111 && grantResults.length > 0) {
            showPicker(pickerRequestCode);
        }
    }

    private void showPicker(int funcType) {
        // The picker opens directly only when all three permissions are granted.
        if (ContextCompat.checkSelfPermission(ContinueFeedback.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ContinueFeedback.this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ContinueFeedback.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Single selection with compression on; the pick returns to onActivityResult under
            // funcType.
            PictureSelector.create(ContinueFeedback.this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(1)
                    .previewImage(true)
                    .isGif(true)
                    .isCamera(true)
                    .compress(true)
                    .forResult(funcType);
        } else if (UserSp.sharedInstance().pictureLimit && UserSp.sharedInstance().cameraLimit) {
            // Reached when the user agreed in the dialog earlier but a permission is still
            // missing, so the dialog is not shown again.
            ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
        } else {
            // Shown the first time, or after an earlier refusal reset the flags, to explain the
            // request before asking.
            new AlertDialog.Builder(ContinueFeedback.this)
                    .setMessage("APP需要访问您的相机和相册选择您要反馈的图片，拒绝访问将不能完成图片上传，但不影响使用其他功能")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Agreement is recorded before the system request, so a later denial
                            // leads to the toast branch instead of this dialog.
                            UserSp.sharedInstance().pictureLimit = true;
                            UserSp.sharedInstance().cameraLimit = true;
                            UserSp.sharedInstance().saveToPreference();
                            // The request is asynchronous; the picker opens once it is answered.
                            pickerRequestCode = funcType;
                            ActivityCompat.requestPermissions(ContinueFeedback.this,
                                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Refusal clears both flags, so the next tap on the image shows this
                            // dialog again.
                            UserSp.sharedInstance().pictureLimit = false;
                            UserSp.sharedInstance().cameraLimit = false;
                            UserSp.sharedInstance().saveToPreference();
                            ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
                        }
                    })
                    .show();
        }
    }

    public void addFeedback() {
        String content = etFeedback.getText().toString();
        // An empty reply is rejected here and no request is sent.
        if (StringUtil.isNullOrEmpty(content)) {
            ToastUtil.showToast("请输入意见反馈");
            return;
        }
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("replyContent", content);
        params.put("additionalImg", imgId);
        params.put("feedbackId", feedId);
        // Action code 10 is the tag that responseSuccess checks.
        CommonUtil.getService().continueFeedback(params).enqueue(new NewMyCallback<>(10, this));
    }

    @Override
    public void responseSuccess(int actionCode, ResponseEntity responseEntity) {
        // Only code 10 is handled here; on success the screen closes.
        if (actionCode == 10) {
            ToastUtil.showToast("反馈发送成功");
            finish();
        }
    }

    @Override
    public void responseFail(int actionCode, String errorCode, String msg) {
        // Failures for any action code end here: the dialog closes and the server's message is
        // shown.
        hideLoadingDialog();
        ToastUtil.showToast(msg);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's code 100 is handled; a cancelled pick or any other code does nothing.
        switch (requestCode) {
            case 100:
                if (RESULT_OK == resultCode) {
                    // The upload callback, responseUploadImage, closes this dialog.
                    showLoadingDialog();
                    // this is local url in image
                    List<LocalMedia> imageSelectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, which matches the picker's single selection.
                    if (imageSelectList.size() > 0) {
                        String compressPath = imageSelectList.get(0).getPath();
                        // A compressed "photo.jpg" uploads its compressed copy; a path containing
                        // ".gif" or ".GIF" keeps the original path.
                        if(imageSelectList.get(0).isCompressed() && !compressPath.contains(".gif") && !compressPath.contains(".GIF")) {
                            compressPath = imageSelectList.get(0).getCompressPath();
                        }
                        ((FeedbackPresenter) mPresenter).uploadImage(100, compressPath);
                    }
                }
                break;
        }
    }

    @Override
    public void responseUploadImage(int actionCode, GalleryEntity responseEntity) {
        hideLoadingDialog();
        Log.d("tag","tag" + actionCode + "/galleryList" + (responseEntity == null));
        if (responseEntity != null) {
            Log.d("tag", "id:" + responseEntity.id + ";url" + responseEntity.url);
            // The image id and preview change only for uploads tagged 100; a null entity keeps the
            // previous imgId.
            if (actionCode == 100) {
                imgId = responseEntity.getImageUrlId(responseEntity.url);
                // The preview shows the uploaded URL, not the local file.
                FrescoUtil.loadUrl(responseEntity.url, adviceImg);
            }
        }
    }

    @Override
    public void responseAddFeedback(ResponseEntity feedbackAddResp) {
        hideLoadingDialog();
    }
}
