/*
 * Fetches one page of shops matching a filter. It builds a Retrofit instance and ApiService proxy
 * for each request and enqueues the call to the caller's callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ShopFilterEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.ISearchShopModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SearchShopModel implements ISearchShopModel {

    @Override
    public void getShopList(int page, int rows, ShopFilterEntity filter, Callback<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> callback) {
        // Scalars comes first, so only non-scalar types reach Gson.
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        // Precedes build(), because the built Retrofit instance keeps the builder state of that
        // moment.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        // The last two arguments are always 0.0 here, whatever the filter holds. page, rows and
        // filter go through unchanged.
        Call<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> responseEntityCall = service.getShopList(page, rows, filter, 0.0, 0.0);
        responseEntityCall.enqueue(callback);
    }
}
