/*
 * Loads the driver account list for one accountType, without paging. accountList builds a Retrofit
 * client for the driver API, passes its builder to CommonUtil.addHeader, creates the ApiService
 * proxy and enqueues getAccountList with the caller's callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserWithDrawListModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserWithDrawListModel implements IUserWithDrawListModel {
    @Override
    public void accountList(String accountType, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback) {
        //查询司机账户流水
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);

        ApiService apiService = builder.build().create(ApiService.class);

        // Each Call can run only once. A retry must call accountList again, which also builds a
        // new Retrofit instance.
        Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call = apiService.getAccountList(accountType);
        call.enqueue(callback);
    }
}
