/*
 * Sends a balance2Points request and reads the transfer proportion, two separate requests that
 * share no state. Both build a fresh Retrofit instance with the same base address and converters.
 * The first uses a PaymentApiService proxy and the second uses ApiService, so the two endpoints
 * are declared on different interfaces.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.inter.PaymentApiService;
import com.ixtano.wuliu.activity.model.modelInterface.ITransferPointModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class TransferPointModel implements ITransferPointModel {
    @Override
    public void transferPoint(String pointNum, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        // Before build(), because settings added later would not reach the instance.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        PaymentApiService service = retrofit.create(PaymentApiService.class);

        // pointNum travels as a String and is neither parsed nor checked here.
        Call<ResponseEntity> responseEntityCall = service.balance2Points(pointNum);
        responseEntityCall.enqueue(callback);
    }

    @Override
    public void transferProportion(Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        Call<ResponseEntity> responseEntityCall = service.getTransferPoint();
        // Independent of transferPoint, so calling order does not matter to this class.
        responseEntityCall.enqueue(callback);
    }
}
