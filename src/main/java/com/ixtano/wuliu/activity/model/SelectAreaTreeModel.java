/*
 * Requests the area tree once per call, using a newly built Retrofit instance and ApiService
 * proxy, and leaves handling of the result to the callback.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.ISelectAreaTreeModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SelectAreaTreeModel implements ISelectAreaTreeModel {
    @Override
    public void getAreaTree(Callback<ResponseEntity<AreaTreeEntity>> callback) {
        // Gson parses ResponseEntity<AreaTreeEntity>, because scalars, which is tried first,
        // declines that type.
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        Call<ResponseEntity<AreaTreeEntity>> responseEntityCall = service.getAreaTree();

        // The call is asynchronous: the method returns before the response arrives, and a network
        // or parse failure ends in the callback's onFailure.
        responseEntityCall.enqueue(callback);
    }
}
