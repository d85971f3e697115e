/*
 * Connects the bulletin sign view to its model: each public method starts one asynchronous request
 * and turns the Retrofit reply into exactly one call on the attached view. A null body, such as
 * from a non-2xx HTTP reply, and a transport failure are both reported as null, so the view
 * handles a single null case for any error. Every callback first checks mView and drops the result
 * when no view is attached.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.model.BulletinSignModel;
import com.ixtano.wuliu.activity.model.modelInterface.IBulletinSignModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IBulletinSignView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulletinSignPresenter extends BasePresenter<IBulletinSignView> {
    /**
     * Created in the constructor and never reassigned, so every request goes through the same
     * BulletinSignModel instance.
     */
    private IBulletinSignModel mIBulletinSignModel;

    public BulletinSignPresenter() {
        mIBulletinSignModel = new BulletinSignModel();
    }

    public void sign(Map<String, String> params) {
        mIBulletinSignModel.sign(params, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                // mView is null when no view is attached by the time the reply arrives; the result
                // is then discarded instead of being dereferenced.
                if (mView == null) return;
                if (response.body() != null) {
                    // Passes the whole envelope rather than its results, so the view can read the
                    // server's status fields itself.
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
     * tag is captured by the callbacks and echoed back unchanged, letting the view tell apart
     * several uploads in flight; path is handed to the model as its id argument.
     */
    public void uploadImage(final int tag, String path) {
        mIBulletinSignModel.uploadImage(path, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // Only the GalleryEntity payload reaches the view; the envelope around it is
                    // dropped.
                    mView.responseUploadImage(tag, response.body().results);
                } else {
                    mView.responseUploadImage(tag, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseUploadImage(tag, null);
                // String.valueOf turns a null message into the text "null", so the log call always
                // gets a string.
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    public void getBankCardList() {
        mIBulletinSignModel.getBankCardList(new Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> call, Response<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // Hands over the list wrapper from results, not the envelope.
                    mView.responseGetCardList(response.body().results);
                } else {
                    mView.responseGetCardList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetCardList(null);
            }
        });
    }
}
