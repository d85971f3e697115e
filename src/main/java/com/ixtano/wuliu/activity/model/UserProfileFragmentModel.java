package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.inter.NewApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileFragmentModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import java.util.Map;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The "me" tab and what its menu sends. A new Retrofit client per request, as in the other models.
 */
public class UserProfileFragmentModel implements IUserProfileFragmentModel {
    private Retrofit retrofit() {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());
        // Must run before build(), or the header client never reaches the request.
        CommonUtil.addHeader(builder);
        return builder.build();
    }

    /**
     * user/detail: the user, the account and the counters.
     */
    @Override
    public void getUserProfile(Callback<ResponseEntity<UserDetailEntity>> callback) {
        retrofit().create(ApiService.class).getUserProfile().enqueue(callback);
    }

    /**
     * user/signed: today's sign-in.
     */
    @Override
    public void userSigned(Callback<ResponseEntity<UserAccountEntity>> callback) {
        retrofit().create(ApiService.class).userSigned().enqueue(callback);
    }

    /**
     * user/total: balance and margin.
     */
    @Override
    public void getUserTotal(Callback<ResponseEntity<UserAccountEntity>> callback) {
        retrofit().create(ApiService.class).getUserTotal().enqueue(callback);
    }

    /**
     * system/feedback/add with feedbackContent, feebackType and additionalImg.
     */
    @Override
    public void feedback(Map<String, String> params, Callback<ResponseEntity> callback) {
        retrofit().create(ApiService.class).feedback(params).enqueue(callback);
    }

    /**
     * complaint/add with complaintContent, complaintType, additionalImg and, for an order,
     * orderId.
     */
    @Override
    public void complaint(Map<String, String> params, Callback<ResponseEntity> callback) {
        retrofit().create(NewApiService.class).complaintAdd(params).enqueue(callback);
    }
}
