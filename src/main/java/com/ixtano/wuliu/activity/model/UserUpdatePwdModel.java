/*
 * Sends a password change and a verification-code request to the driver API. Each goes through a
 * freshly built Retrofit client whose builder is passed to CommonUtil.addHeader, and its reply
 * reaches the caller's callback asynchronously. The two methods share no state and need no call
 * order here.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UpdatePwdEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserUpdatePwdModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserUpdatePwdModel implements IUserUpdatePwdModel {
    @Override
    public void updatePwd(UpdatePwdEntity entity, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // The raw ResponseEntity type leaves the payload untyped, so Gson binds it to no specific
        // class.
        Call<ResponseEntity> call = apiService.updatePwd(entity);
        call.enqueue(callback);
    }

    @Override
    public void sendVCode(String mobile, Callback<ResponseEntity<String>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);

        ApiService apiService = builder.build().create(ApiService.class);

        // The payload is a String, but the outer type is ResponseEntity. Gson therefore parses the
        // reply, not the Scalars converter registered ahead of it.
        Call<ResponseEntity<String>> call = apiService.sendVCode(mobile);
        call.enqueue(callback);
    }
}
