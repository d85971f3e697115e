/*
 * Requests a verification code and submits a password reset, the two steps of a reset flow. Each
 * method builds a fresh Retrofit instance and ApiService proxy and enqueues one call whose outcome
 * goes to the caller's callback. The methods share no state, so this class does not enforce that a
 * code is requested before the reset.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IResetPasswordModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ResetPasswordModel implements IResetPasswordModel {
    @Override
    public void sendVCode(String phone, Callback<ResponseEntity<String>> callback) {
        // Scalars comes before Gson so that String bodies stay raw text and ResponseEntity bodies
        // are parsed as JSON.
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        // Called before build() so that its builder changes become part of the built instance.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        Call<ResponseEntity<String>> responseEntityCall = service.sendVCode(phone);
        responseEntityCall.enqueue(callback);
    }

    @Override
    public void resetPassword(LoginEntity loginEntity, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        Call<ResponseEntity> responseEntityCall = service.resetPwd(loginEntity);
        responseEntityCall.enqueue(callback);
    }
}
