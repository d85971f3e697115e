/*
 * Fetches the shop screen's scroll image data in a single asynchronous request, through a Retrofit
 * instance and ApiService proxy built for it.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IShopFragmentModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ShopFragmentModel implements IShopFragmentModel {
    @Override
    public void getShopScrollviewImage(Callback<ResponseEntity<String>> callback) {
        // The String sits inside ResponseEntity, so Gson, not scalars, parses this body.
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        // This must run before build().
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        Call<ResponseEntity<String>> scrollviewImage = service.getScrollviewImage();
        // Returns immediately, and the callback later gets either the response or onFailure.
        scrollviewImage.enqueue(callback);
    }
}
