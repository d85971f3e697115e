package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IDeliveryOrderDetailModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One waybill. orderConfirm (order/confirm, quote or decline) is SetOfferPriceModel's request and
 * comes from there.
 */
public class DeliveryOrderDetailModel extends SetOfferPriceModel implements IDeliveryOrderDetailModel {

    /**
     * A fresh client per request; CommonUtil.addHeader has to run before build().
     */
    private ApiService service() {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        return builder.build().create(ApiService.class);
    }

    /**
     * order/detail. The body comes back as raw text, typed by the caller once the envelope is
     * read.
     */
    @Override
    public void getOrderDetail(String params, Callback<String> callback) {
        service().getOrderDetail(params).enqueue(callback);
    }

    /**
     * order/receive: the goods are picked up.
     */
    @Override
    public void orderReceive(String params, Callback<ResponseEntity> callback) {
        service().orderReceive(params).enqueue(callback);
    }

    /**
     * order/log/create with an empty body: the position travels in the header that
     * CommonUtil.addHeader sets, as in SendLocationService.
     */
    @Override
    public void uploadLocation(Callback<ResponseEntity> callback) {
        service().orderLogCreate("{}").enqueue(callback);
    }
}
