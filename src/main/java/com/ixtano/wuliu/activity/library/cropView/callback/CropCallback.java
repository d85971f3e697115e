package com.ixtano.wuliu.activity.library.cropView.callback;

import android.graphics.Bitmap;

/**
 * Told on the main thread once CropImageView.startCrop has cut the frame out of the image.
 */
public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError();
}
