package com.ixtano.wuliu.activity.ui.activity.orc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Card recognition. The photo taken or picked is uploaded (system/upload/file) and recognised by
 * the server (system/upload/cardDiscernUrl/{pid}/{path}/.do). A recognised card (ErrorCode 0)
 * returns RESULT_OK with the server's result JSON as the String extra "result" (a bank card
 * gives "CardNum"). The extra "pid" is the kind of card, OrcBankCard by default.
 */
public class OrcActivity extends BaseActivity implements MyCallBackListener {

    /**
     * Kinds of card the server recognises, sent as {pid}.
     */
    public static final int OrcIdCard = 1;
    public static final int OrcDriverCard = 2;
    public static final int OrcCarCard = 3;
    public static final int OrcBankCard = 4;

    /**
     * The verification screens use these as the tags of their recognition requests; they must
     * differ from their other tags (10 and the upload codes 100-1300).
     */
    public static final int idCardFront = 11;
    public static final int idCardBack = 12;
    public static final int driverLicense = 13;
    public static final int vehicleLicense = 14;
    public static final int trailerLicense = 15;

    private int pid;

    @Override
    public int getContentLayout() {
        return R.layout.activity_orc;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        pid = getIntent().getIntExtra("pid", OrcBankCard);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        showPicker();
    }

    private void showPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .isCamera(true)
                .compress(true)
                .forResult(200);
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                showPicker();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
            if (pictureList.size() > 0) {
                LocalMedia media = pictureList.get(0);
                File file = FileUtil.getFile(media.isCompressed() ? media.getCompressPath() : media.getPath());
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                showLoadingDialog();
                CommonUtil.getService().uploadImage2(body).enqueue(new MyCallback(10, this, GalleryEntity.class));
            }
        }
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity responseEntity) {
        if (tag == 10) {
            // The uploaded image is named by the last segment of its url, slash included.
            String url = ((GalleryEntity) responseEntity.results).url;
            CommonUtil.getService().orcImageUrl(String.valueOf(pid), url.substring(url.lastIndexOf("/")))
                    .enqueue(new MyCallback(20, this, String.class));
        } else if (tag == 20) {
            hideLoadingDialog();
            String result = (String) responseEntity.results;
            if (JSON.parseObject(result).getIntValue("ErrorCode") == 0) {
                Intent intent = new Intent();
                intent.putExtra("result", result);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.showToast("未能识别，请重新拍摄");
            }
        }
    }

    @Override
    public void responseFail(int tag, String code, String message) {
        hideLoadingDialog();
        ToastUtil.showToast(message);
    }
}
