/*
 * Handles login and verification-code requests for the login screen through a LoginModel and
 * reports each outcome to the attached ILoginView. Login receives the raw response text and parses
 * it with fastjson in two passes, while the code request gets an already converted
 * ResponseEntity<Boolean>.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.LoginModel;
import com.ixtano.wuliu.activity.model.modelInterface.ILoginModel;
import com.ixtano.wuliu.activity.ui.viewInterface.ILoginView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter<ILoginView> {

    private ILoginModel mILoginModel;

    public LoginPresenter() {
        mILoginModel = new LoginModel();
    }

    /**
     * The body arrives as a String so its code can be checked before a typed parse is chosen.
     */
    public void login(LoginEntity loginEntity) {
        mILoginModel.login(loginEntity, new Callback<String>(){
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (mView == null) return;
                if(response.body() != null) {
                    // The first pass parses into the raw ResponseEntity only to read code. Code
                    // "10000" triggers a second parse with a TypeReference so that results becomes
                    // a LoginEntity; any other code sends the untyped entity to the view.
                    ResponseEntity entity1 = JSON.parseObject(response.body(), ResponseEntity.class);
                    if (entity1.code.equals("10000")) {
                        ResponseEntity<LoginEntity> entity2 = JSON.parseObject(response.body(), new TypeReference<ResponseEntity<LoginEntity>>(){});
                        mView.responseLogin(entity2);
                    } else {
                        mView.responseLogin(entity1);
                    }
                } else {
                    mView.responseLogin(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView == null) return;
                mView.responseLogin(null);
                // String.valueOf keeps the log call working when the throwable has no message.
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    public void sendVCode(String phone) {
        mILoginModel.getVcode(phone, new Callback<ResponseEntity<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseEntity<Boolean>> call, Response<ResponseEntity<Boolean>> response) {
                if (mView == null) return;
                // Success requires a body whose category is "info". The first argument is that
                // flag and the second is the server's results; every other case reports false,
                // false.
                if (response.body() != null && response.body().category.equals("info")) {
                    mView.responseGetVCode(true, response.body().results);
                } else {
                    mView.responseGetVCode(false, false);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<Boolean>> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetVCode(false, false);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
