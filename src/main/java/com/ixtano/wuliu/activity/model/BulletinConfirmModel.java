package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IBulletinConfirmModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Takes a cargo source on order/accept. A new Retrofit client per request, as in the other models.
 */
public class BulletinConfirmModel implements IBulletinConfirmModel {
    /**
     * params is the JSON body as built by the screen, e.g. {"demandId":"12","weight":"0"}.
     */
    @Override
    public void orderConfirm(String params, Callback<String> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        // Must run before build(), or the header client never reaches this request.
        CommonUtil.addHeader(builder);

        ApiService service = builder.build().create(ApiService.class);

        // Call<String>: the Scalars converter hands the body back as raw text.
        Call<String> call = service.acceptOrder(params);
        call.enqueue(callback);
    }
}
