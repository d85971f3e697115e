/*
 * Requests a verification code and resets the password through one model. The first reply is
 * turned into a plain true or false, and the second is passed through whole. The two calls share
 * no state here, so any order between them is left to the view. Replies are dropped when mView is
 * null, and a failure reaches the view as false or null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.ResetPasswordModel;
import com.ixtano.wuliu.activity.model.modelInterface.IResetPasswordModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IResetPasswordView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordPresenter extends BasePresenter<IResetPasswordView> {

    private IResetPasswordModel mIResetPasswordModel;

    public ResetPasswordPresenter() {
        mIResetPasswordModel = new ResetPasswordModel();
    }

    /**
     * phone is the JSON body, {"phone":"..."}. Only category "info" counts as sent.
     */
    public void sendVCode(String phone) {
        mIResetPasswordModel.sendVCode(phone, new Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {
                if (mView == null) return;
                // The null check short-circuits first, so an empty body gives false instead of
                // throwing, and a body whose category is, say, "error" also gives false.
                mView.responseSendVCode(response.body() != null && "info".equals(response.body().category));
            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable t) {
                if (mView == null) return;
                mView.responseSendVCode(false);
            }
        });
    }

    /**
     * The whole envelope goes to the view, which shows the server's message on an error reply.
     */
    public void resetPassword(LoginEntity entity) {
        mIResetPasswordModel.resetPassword(entity, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                // A null body from a non-2xx status reaches the view just as a failure does.
                mView.responseResetPassword(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseResetPassword(null);
            }
        });
    }
}
