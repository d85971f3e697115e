/*
 * Looks up records by phone number. findUserByPhone builds a Retrofit client for the driver API,
 * passes the builder through CommonUtil.addHeader and enqueues ApiService.searchCompany. Gson
 * parses the reply as a list of CompanyEntity and delivers it to the caller's callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserTransferModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserTransferModel implements IUserTransferModel {
    @Override
    public void findUserByPhone(String phone, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // This must run before build(), because the Retrofit instance takes the builder's settings
        // at build time.
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call = apiService.searchCompany(phone);
        // phone is sent exactly as given, since no check or trimming is done here.
        call.enqueue(callback);
    }
}
