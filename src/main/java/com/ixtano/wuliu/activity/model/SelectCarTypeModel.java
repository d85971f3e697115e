/*
 * Fetches the car-length and car-type lists as two independent asynchronous requests. Each method
 * builds its own Retrofit instance and ApiService proxy, so they may run in either order or at
 * once, and each callback receives only its own list.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.CarLengthEntity;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.ui.viewInterface.ISelectCarTypeModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SelectCarTypeModel implements ISelectCarTypeModel {
    @Override
    public void getCarLengthList(Callback<ResponseEntity<List<CarLengthEntity>>> callback) {
        // Scalars comes first, but List<CarLengthEntity> inside ResponseEntity is not a scalar, so
        // Gson parses it. Gson keeps the generic element type from the method signature.
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        // Before build(), so that the built instance includes these settings.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        Call<ResponseEntity<List<CarLengthEntity>>> carLengthList = service.getCarLengthList();
        carLengthList.enqueue(callback);
    }

    @Override
    public void getCarTypeList(Callback<ResponseEntity<List<CarTypeEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        // Independent of getCarLengthList, so no ordering between the two responses is guaranteed.
        Call<ResponseEntity<List<CarTypeEntity>>> carTypeList = service.getCarTypeList();
        carTypeList.enqueue(callback);
    }
}
