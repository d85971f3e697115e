/*
 * Confirms an order by id with one asynchronous request, through a Retrofit instance and
 * ApiService proxy built for that call.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.ISetOfferPriceModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SetOfferPriceModel implements ISetOfferPriceModel {
    @Override
    public void orderConfirm(String orderId, Callback<ResponseEntity> callback) {
        // Gson, added after scalars, reads the raw ResponseEntity envelope.
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        // Each invocation sends a new confirm request, and orderId goes through unchecked, so any
        // duplicate guarding belongs to the caller.
        Call<ResponseEntity> responseEntityCall = service.orderConfirm(orderId);
        responseEntityCall.enqueue(callback);
    }
}
