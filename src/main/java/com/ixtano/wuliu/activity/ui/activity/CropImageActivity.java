/*
 * Shows the image at the "filePath" extra in a crop view with free-form cropping and left or right
 * rotation. On Done it saves the crop to a file under the app's data path. A successful save
 * finishes with RESULT_OK and no result data. A failed save shows a toast and leaves the screen
 * open. The loading dialog opened for a crop is closed by the matching save callback.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.library.cropView.CropImageView;
import com.ixtano.wuliu.activity.library.cropView.callback.CropCallback;
import com.ixtano.wuliu.activity.library.cropView.callback.LoadCallback;
import com.ixtano.wuliu.activity.library.cropView.callback.SaveCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.io.File;

public class CropImageActivity extends BaseActivity {

    @BindView(R.id.cropImageView)
    CropImageView mCropView;
    /**
     * Path of the source image; if it is null or empty, bindView closes the screen.
     */
    private String filePath;

    @Override
    public void getIntentValue() {
        filePath = getIntent().getStringExtra("filePath");
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter: this screen works only with the crop view.
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_cropview;
    }

    /**
     * Both branches are empty; the outcome of a crop is handled by mSaveCallback instead.
     */
    private final CropCallback mCropCallback = new CropCallback() {
        @Override
        public void onSuccess(Bitmap cropped) {
        }

        @Override
        public void onError() {
        }
    };

    private final SaveCallback mSaveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri outputUri) {
            hideLoadingDialog();
            // No Intent is attached, so only the result code reaches the caller.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onError() {
            hideLoadingDialog();
            ToastUtil.showToast("图片剪切失败");
        }
    };

    private final LoadCallback mLoadCallback = new LoadCallback() {
        @Override
        public void onSuccess() {
            hideLoadingDialog();
        }

        @Override
        public void onError() {
            hideLoadingDialog();
        }
    };

    @Override
    public void bindView(Bundle savedInstanceState) {
        mCropView.setCropMode(CropImageView.CropMode.FREE);
        mCropView.setCompressQuality(100);
        // Caps the saved crop at 1024 by 1024, at the quality set just above.
        mCropView.setOutputMaxSize(1024, 1024);
        // The view is configured before this check, but an empty path closes the screen before any
        // load starts.
        if (StringUtil.isNullOrEmpty(filePath)) {
            ToastUtil.showToast("图片不存在");
            finish();
            return;
        }
        // Loads only when the view has no bitmap yet, so an image already shown is not loaded
        // again.
        if (mCropView.getImageBitmap() == null) {
            mCropView.startLoad(Uri.fromFile(new File(filePath)), mLoadCallback);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.buttonDone, R.id.buttonRotateLeft, R.id.buttonRotateRight })
    public void click(View v) {
        switch (v.getId()) {
            case R.id.buttonDone:
                cropImage();
                break;
            case R.id.buttonRotateLeft:
                // Left and right turn the image a quarter turn in opposite directions.
                mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.buttonRotateRight:
                mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;
        }
    }

    public void cropImage() {
        // Either branch of mSaveCallback closes this dialog.
        showLoadingDialog();
        mCropView.startCrop(createSaveUri(), mCropCallback, mSaveCallback);
    }

    public Uri createSaveUri() {
        // Every crop uses this same path under the data directory.
        File file = new File(FileUtil.getDataPath() + "camera/imageCrop");
        try {
            // A failure to create the folder is only printed; the URI is returned either way.
            FileUtil.createParentFolder(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }
}
