/*
 * Fetches the driver account list from the driver API in two forms, paged and unpaged, and hands
 * the parsed reply to a callback the caller supplies. Each method builds its own Retrofit
 * instance, passes the builder to CommonUtil.addHeader, creates an ApiService proxy and enqueues
 * one call. No state is kept between calls, so the two methods need no call order.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserTotalModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserTotalModel implements IUserTotalModel{
    /**
     * Scalars is registered before Gson, so Retrofit uses it only for strings, primitives and
     * their boxed forms. ResponseEntity falls through to Gson. page and size reach getAccountList1
     * unchanged.
     */
    @Override
    public void accountList1(String accountType, int page, int size, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback) {
        //查询司机账户流水
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);

        ApiService apiService = builder.build().create(ApiService.class);

        Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call = apiService.getAccountList1(accountType, page, size);
        // enqueue returns at once, and the callback receives onResponse or onFailure later.
        call.enqueue(callback);
    }


    @Override
    public void accountList(String accountType, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback) {
        //查询司机账户流水
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);

        ApiService apiService = builder.build().create(ApiService.class);

        Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call = apiService.getAccountList(accountType);
        call.enqueue(callback);
    }
}
