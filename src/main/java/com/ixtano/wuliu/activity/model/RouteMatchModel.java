/*
 * Fetches one page of delivery orders matching a filter, through a Retrofit instance and
 * ApiService proxy built for this single call.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IRouteMatchModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RouteMatchModel implements IRouteMatchModel {
    @Override
    public void getOrderList(int page, int rows, FindOrderFilterEntity filter, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback) {
        // Gson, added after scalars, parses the nested
        // ResponseEntity<ResponseListEntity<DeliveryOrderEntity>> because the scalars factory
        // declines non-scalar types.
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        // This must run before build(), which fixes the instance's configuration.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        // page, rows and filter pass through unchanged. This method does not validate the page
        // number or row count, so paging rules are whatever ApiService and the server apply.
        Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> deliveryOrderList = service.getOrderList(page, rows, filter);
        deliveryOrderList.enqueue(callback);
    }
}
