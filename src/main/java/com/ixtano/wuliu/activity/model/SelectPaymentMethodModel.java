/*
 * Asks the server to create a payment for an order through one of two channels: one yields a
 * structured payment entity, the other a String payload. Each method builds a fresh Retrofit
 * instance and ApiService proxy and enqueues a single call. Nothing here retries or caches, so
 * each invocation sends another create request.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.WechatPaymentEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.ISelectPaymentMethodModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SelectPaymentMethodModel implements ISelectPaymentMethodModel {
    @Override
    public void requestWechatPayment(String orderId, Callback<ResponseEntity<WechatPaymentEntity>> callback) {
        // Scalars precedes Gson. Both result types here are ResponseEntity wrappers, so Gson
        // parses them, including the String payload inside.
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        // Applied before build() so that these settings reach the built instance.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        Call<ResponseEntity<WechatPaymentEntity>> responseEntityCall = service.wxPayCreate(orderId);
        responseEntityCall.enqueue(callback);
    }

    @Override
    public void requestAliPayment(String orderId, Callback<ResponseEntity<String>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        Call<ResponseEntity<String>> responseEntityCall = service.aliPayCreate(orderId);
        responseEntityCall.enqueue(callback);
    }
}
