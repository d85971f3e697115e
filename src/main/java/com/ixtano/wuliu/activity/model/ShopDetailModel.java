/*
 * Loads a shop's product list by shop id. A Retrofit instance and ApiService proxy are built per
 * request, and the result is passed to the caller's callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopProductEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IShopDetailModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ShopDetailModel implements IShopDetailModel {
    @Override
    public void getProductList(String shopId, Callback<ResponseEntity<ResponseListEntity<ShopProductEntity>>> callback) {
        // Scalars comes first and Gson second, because only Gson accepts the nested
        // ResponseEntity<ResponseListEntity<ShopProductEntity>>.
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        // Unlike the paged order and shop lists, no page or row count is sent, only shopId, which
        // is passed unchecked.
        Call<ResponseEntity<ResponseListEntity<ShopProductEntity>>> productList = service.getProductList(shopId);
        productList.enqueue(callback);
    }
}
