/*
 * Backs a driver verification step with three calls to the driver API. uploadImage and
 * authUploadImage send the same multipart request to different ApiService endpoints.
 * requestCommitVerify posts a mobile number and expects a UserMessageCountEntitiy. Every method
 * creates its own Retrofit client, passes the builder through CommonUtil.addHeader before build,
 * and enqueues one call, so the outcome is visible only in the callback. The upload file is read
 * when the request is written, so it must not be removed before then.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IVerifyDriverDetail3Model;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.FileUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Has no fields, so calls never affect one another through shared state.
 */
public class VerifyDriverDetail3Model implements IVerifyDriverDetail3Model {
    /**
     * Sends the file at path as multipart part "file", named after the local file, along with a
     * fixed description part. The file body is read when the request is written, not here, so the
     * file must outlive enqueue. Unlike requestCommitVerify, this builder has only the Gson
     * converter.
     */
    @Override
    public void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback) {
        //获取Service对象
        Retrofit retrofit = CommonUtil.addHeader(new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(GsonConverterFactory.create()))
                .build();

        //文件
        File file = FileUtil.getFile(path);

        //包装文件类型
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //包装一个文件信息
        MultipartBody.Part partFile = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        //包装一个字符串信息
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "图片描述");

        //获取Service实例并执行
        retrofit.create(ApiService.class).uploadImage(description, partFile).enqueue(callback);
    }

    /**
     * Mirrors uploadImage except for the endpoint, ApiService.authUploadImage. Both parts are
     * prebuilt RequestBody and Part values that Retrofit passes through without conversion, so the
     * Gson converter serves only the reply. If the file cannot be opened when the body is written,
     * the error arrives in the callback's onFailure rather than being thrown by this method.
     */
    @Override
    public void authUploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback) {
        //获取Service对象
        Retrofit retrofit = CommonUtil.addHeader(new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(GsonConverterFactory.create()))
                .build();

        //文件
        File file = FileUtil.getFile(path);

        //包装文件类型
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //包装一个文件信息
        MultipartBody.Part partFile = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        //包装一个字符串信息
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "图片描述");

        //获取Service实例并执行
        retrofit.create(ApiService.class).authUploadImage(description, partFile).enqueue(callback);
    }

    @Override
    public void requestCommitVerify(String mobile, Callback<ResponseEntity<UserMessageCountEntitiy>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);

        ApiService apiService = builder.build().create(ApiService.class);

        // mobile is passed through unchanged, and the reply is parsed by Gson because
        // ResponseEntity is not a scalar type.
        Call<ResponseEntity<UserMessageCountEntitiy>> call = apiService.requestAuth(mobile);
        call.enqueue(callback);
    }
}
