/*
 * Sends the three login-screen requests asynchronously through Retrofit. Each method builds its
 * own Retrofit instance with the same base address and converters, lets CommonUtil.addHeader
 * adjust the builder, creates an ApiService proxy and enqueues one call whose result goes straight
 * to the caller's callback. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.ILoginModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class LoginModel implements ILoginModel {
    @Override
    public void login(LoginEntity loginEntity, Callback<String> callback) {
        // Converter order matters here. Retrofit uses the first factory that accepts a type, so
        // the scalars factory turns plain String bodies into raw text before Gson can try to parse
        // them as JSON, since Gson accepts any type. ResponseEntity types are declined by scalars
        // and fall through to Gson.
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        // Runs before build(), because the built Retrofit keeps only the builder settings it had
        // at that moment.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        Call<String> responseEntityCall = service.login(loginEntity);
        responseEntityCall.enqueue(callback);
    }

    @Override
    public void sendVCode(String phone, Callback<ResponseEntity<String>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        Call<ResponseEntity<String>> responseEntityCall = service.sendVCode(phone);
        responseEntityCall.enqueue(callback);
    }

    @Override
    public void getVcode(String phone, Callback<ResponseEntity<Boolean>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        Call<ResponseEntity<Boolean>> responseEntityCall = service.getVCode(phone);
        responseEntityCall.enqueue(callback);
    }
}
