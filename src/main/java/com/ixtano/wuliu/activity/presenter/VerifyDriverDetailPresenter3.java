/*
 * Drives a driver-verification step: it submits the verification payload and uploads images
 * through VerifyDriverDetail3Model, then reports to IVerifyDriverDetail3View. The commit reply
 * reaches responseRequestCommit whole. Both upload paths report only the results field, through
 * the same responseUploadImage method, tagged by the caller. In every callback a null mView drops
 * the reply, and a missing body or failed call is reported as null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.model.VerifyDriverDetail3Model;
import com.ixtano.wuliu.activity.model.modelInterface.IVerifyDriverDetail3Model;
import com.ixtano.wuliu.activity.ui.viewInterface.IVerifyDriverDetail3View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyDriverDetailPresenter3 extends BasePresenter<IVerifyDriverDetail3View> {
    private IVerifyDriverDetail3Model mIVerifyDriverDetail3Model;

    public VerifyDriverDetailPresenter3( ) {
        mIVerifyDriverDetail3Model = new VerifyDriverDetail3Model( );
    }

    /**
     * 提交认证*
     */
    public void requestVerifyCommit(String param) {
        // param is handed to the model as one prepared string; its format is set by the model and
        // is not checked here.
        mIVerifyDriverDetail3Model.requestCommitVerify(param, new Callback<ResponseEntity<UserMessageCountEntitiy>>( ) {
            @Override
            public void onResponse(Call<ResponseEntity<UserMessageCountEntitiy>> call, Response<ResponseEntity<UserMessageCountEntitiy>> response) {
                if (mView == null) return;
                if (response.body( ) != null) {
                    // The view receives the full entity here, not only results, unlike in the
                    // upload callbacks.
                    mView.responseRequestCommit(response.body( ));
                } else {
                    mView.responseRequestCommit(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserMessageCountEntitiy>> call, Throwable t) {
                if (mView == null) return;
                mView.responseRequestCommit(null);
            }
        });
    }

    /**
     * The plain and authentication uploads differ only in the model method they call. Both echo
     * the caller's tag back, so a view that starts both kinds at once needs distinct tags to keep
     * their results apart.
     */
    public void uploadImage(final int tag, String imageUri) {
        mIVerifyDriverDetail3Model.uploadImage(imageUri, new Callback<ResponseEntity<GalleryEntity>>( ) {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null) return;
                if (response.body( ) != null) {
                    mView.responseUploadImage(tag, response.body( ).results);
                } else {
                    mView.responseUploadImage(tag, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                if (mView == null) return;
                // Unlike the upload in UserSignPresenter, a failure here is not logged; the view
                // only sees the null.
                mView.responseUploadImage(tag, null);
            }
        });
    }

    /**
     * 认证图片上传
     */
    public void authUploadImage(final int tag, String imageUri) {
        mIVerifyDriverDetail3Model.authUploadImage(imageUri, new Callback<ResponseEntity<GalleryEntity>>( ) {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (mView == null) return;
                if (response.body( ) != null) {
                    mView.responseUploadImage(tag, response.body( ).results);
                } else {
                    mView.responseUploadImage(tag, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseUploadImage(tag, null);
            }
        });
    }

}
