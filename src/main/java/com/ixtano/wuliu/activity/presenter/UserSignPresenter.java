/*
 * Sends a sign request and an image upload through UserSignModel and hands each result to the
 * IUserSignView held in mView. Each callback first drops the reply when mView is null. Otherwise
 * it passes on the body, or a part of it, and passes null for an empty body or a failed call. The
 * view therefore sees only a result or null.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.UserSignModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserSignModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserSignView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSignPresenter extends BasePresenter<IUserSignView> {
    private IUserSignModel mIUserSignModel;

    public UserSignPresenter() {
        this.mIUserSignModel = new UserSignModel();
    }

    public void sign(Map<String, String> map){
        // Retrofit leaves body() null for non-2xx replies as well as empty ones, so an HTTP error
        // reaches responseSign as null, just like a network failure.
        mIUserSignModel.sign(map, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseSign(response.body());
                } else {
                    mView.responseSign(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseSign(null);
            }
        });
    }

    /**
     * The tag is captured and echoed back unchanged so the view can match the result to the slot
     * that started the upload; for example, tag 2 comes back as 2.
     */
    public void uploadImage(final int tag, String imageUri) {
        mIUserSignModel.uploadImage(imageUri, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseUploadImage(tag, response.body().results);
                } else {
                    mView.responseUploadImage(tag, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseUploadImage(tag, null);
                // String.valueOf turns a null message into the text null, so the log call always
                // gets a string.
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
    
}
