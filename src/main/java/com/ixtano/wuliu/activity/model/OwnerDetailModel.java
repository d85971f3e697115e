/*
 * Loads an issuer's detail and sends a follow request. Each goes through a newly built Retrofit
 * instance and ApiService proxy, and its asynchronous result goes unchanged to the caller's
 * callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.CompanyListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IOwnerDetailModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class OwnerDetailModel implements IOwnerDetailModel {
    @Override
    public void getIssuerDetail(String issuerId, Callback<ResponseEntity<CompanyListEntity>> callback) {
        // Scalars comes first and Gson second, because Retrofit uses the first factory that
        // accepts a type, and only Gson accepts ResponseEntity<CompanyListEntity>.
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        // Applied before build(), since the built instance does not see later builder changes.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService goodsOwnerDetailService = retrofit.create(ApiService.class);

        Call<ResponseEntity<CompanyListEntity>> responseEntityCall = goodsOwnerDetailService.getIssuerDetail(issuerId);

        responseEntityCall.enqueue(callback);
    }

    @Override
    public void followOwner(String orderNo, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        // orderNo is passed as-is to followOwner with no check here, so a null or empty value
        // reaches ApiService unchanged.
        Call<ResponseEntity> responseEntityCall = service.followOwner(orderNo);
        responseEntityCall.enqueue(callback);
    }
}
