/*
 * Adds a paged request for the open cargo-source list (bulletinOrder/list) to the goods-list
 * model, alongside the order/list request it inherits.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.NewApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IFindDeliveryOrderFragmentModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The goods list. getOrderList (order/list by filter) is RouteMatchModel's request and comes from
 * there.
 */
public class FindDeliveryOrderFragmentModel extends RouteMatchModel implements IFindDeliveryOrderFragmentModel {
    /**
     * bulletinOrder/list, paged, with the same filter body as order/list.
     */
    @Override
    public void getBulletinList(int page, int rows, FindOrderFilterEntity filter, Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> callback) {
        // A new client per call, with the Scalars converter registered ahead of Gson, so String
        // results come back as raw text while typed results such as this one are parsed by Gson.
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        // Adds the header setup to the builder; it only affects a client built after it, so it
        // comes before build().
        CommonUtil.addHeader(builder);

        NewApiService service = builder.build().create(NewApiService.class);

        // enqueue returns at once; callback later receives either the parsed response or the
        // failure.
        Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> call = service.getOrders(page, rows, filter);
        call.enqueue(callback);
    }
}
