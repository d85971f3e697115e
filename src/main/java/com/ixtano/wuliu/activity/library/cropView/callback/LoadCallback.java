package com.ixtano.wuliu.activity.library.cropView.callback;

/**
 * Told on the main thread once CropImageView.startLoad has read the image, or failed to.
 */
public interface LoadCallback {
    void onSuccess();

    void onError();
}
