package com.ixtano.wuliu.activity.library.cropView.callback;

import android.net.Uri;

/**
 * Told on the main thread once CropImageView.startCrop has written the cropped image to its Uri.
 */
public interface SaveCallback {
    void onSuccess(Uri outputUri);

    void onError();
}
