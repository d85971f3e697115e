/*
 * Fetches driver data and an area string for the main screen over Retrofit, with one fresh
 * Retrofit instance and ApiService proxy per call. Each method enqueues its request and hands
 * success or failure to the given callback unchanged, and nothing is shared between calls.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IMainModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MainModel implements IMainModel {
    @Override
    public void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback){
        // Scalars is added before Gson so getAreaStr receives the raw body as a String, while
        // ResponseEntity<DriverInfoEntity> is left to Gson.
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        // This must come before build(), because later changes to the builder would not reach the
        // built instance.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        Call<ResponseEntity<DriverInfoEntity>> responseEntityCall = service.getDriverInfo();

        // enqueue returns at once. The callback later receives either the parsed response, which
        // can still carry an HTTP error code, or onFailure for network or parse errors.
        responseEntityCall.enqueue(callback);
    }

    @Override
    public void getAreaStr(Callback<String> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        Call<String> responseEntityCall = service.getAreaStr();

        responseEntityCall.enqueue(callback);
    }

    @Override
    public void getDriverVerifyStatus(Callback<ResponseEntity<DriverInfoEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        Call<ResponseEntity<DriverInfoEntity>> responseEntityCall = service.getDriverInfo();

        responseEntityCall.enqueue(callback);
    }
}
