package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.NewApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserSignModel;
import com.ixtano.wuliu.activity.model.modelInterface.IVerifyDriverDetail1Model;
import com.ixtano.wuliu.activity.util.CommonUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Signing for an unloaded order (order/acceptance) and the photo uploads that go with it.
 */
public class UserSignModel implements IUserSignModel {
    /**
     * The upload is the one VerifyDriverDetail1Model already makes (system/upload/file).
     */
    private final IVerifyDriverDetail1Model mUploadModel = new VerifyDriverDetail1Model();

    /**
     * params holds orderId, signPath, eval_owner, content, receiptPath and unloadPhotos, all as
     * strings; Gson writes the map as the JSON body.
     */
    @Override
    public void sign(Map<String, String> params, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        NewApiService service = builder.build().create(NewApiService.class);

        Call<ResponseEntity> call = service.orderAcceptance(params);
        call.enqueue(callback);
    }

    /**
     * path is a local image file.
     */
    @Override
    public void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback) {
        mUploadModel.uploadImage(path, callback);
    }
}
