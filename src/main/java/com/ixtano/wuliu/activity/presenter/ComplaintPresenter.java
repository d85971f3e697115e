/*
 * Sends a complaint and uploads its photo, each through a different model, and passes each reply
 * to the view. complaint hands over the raw reply envelope, while uploadImage hands over only the
 * uploaded image's results together with the caller's tag. The two calls are independent, so the
 * view must match each upload to its slot by tag and submit the complaint itself. Every callback
 * first drops the reply when mView is null, and a transport failure reaches the view as null.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.UserProfileFragmentModel;
import com.ixtano.wuliu.activity.model.VerifyDriverDetail1Model;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileFragmentModel;
import com.ixtano.wuliu.activity.model.modelInterface.IVerifyDriverDetail1Model;
import com.ixtano.wuliu.activity.ui.viewInterface.IComplaintView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A complaint and the photo that goes with it. The upload is the plain file upload
 * VerifyDriverDetail1Model makes.
 */
public class ComplaintPresenter extends BasePresenter<IComplaintView> {

    /**
     * Sends the complaint form, whose fields the model takes as a string map.
     */
    private IUserProfileFragmentModel mIUserProfileFragmentModel;
    /**
     * Uploads one file by path and replies with a GalleryEntity in results.
     */
    private IVerifyDriverDetail1Model mIUploadModel;

    public ComplaintPresenter() {
        mIUserProfileFragmentModel = new UserProfileFragmentModel();
        mIUploadModel = new VerifyDriverDetail1Model();
    }

    /**
     * The whole envelope goes to the view, which checks code "10000".
     */
    public void complaint(Map<String, String> params) {
        mIUserProfileFragmentModel.complaint(params, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                // Retrofit leaves the body null on a non-2xx status, so the view can get null here
                // as well as from onFailure.
                mView.responseAddComplaint(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseAddComplaint(null);
            }
        });
    }

    /**
     * tag comes back with the result so the view knows which upload finished.
     */
    public void uploadImage(final int tag, String path) {
        mIUploadModel.uploadImage(path, new Callback<ResponseEntity<GalleryEntity>>() {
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
                // String.valueOf writes "null" when the throwable has no message, so Log.e always
                // gets a string.
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
