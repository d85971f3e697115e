/*
 * Submits a transfer payment, given as one parameter string, in a single asynchronous request
 * through a freshly built Retrofit instance and ApiService proxy.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.ITransferPaymentModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class TransferPaymentModel implements ITransferPaymentModel {

    @Override
    public void payTransfer(String transferParams,Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        // Runs before build() so that its changes to the builder take effect.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService getTransferPayment = retrofit.create(ApiService.class);

        // transferParams is forwarded exactly as given, so any formatting it needs is up to the
        // caller.
        Call<ResponseEntity> responseEntityCall = getTransferPayment.payTransfer(transferParams);
        responseEntityCall.enqueue(callback);
    }
}
