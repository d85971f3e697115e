/*
 * Downloads a payment receipt body as raw bytes. A custom converter factory is added ahead of
 * scalars and Gson; it claims byte[] responses and reads the whole body into memory with
 * ResponseBody.bytes. It declines every other type, so the usual converters still apply.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IShopQRCodeModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ShopQRCodeModel implements IShopQRCodeModel {
    @Override
    public void payReceipt(Callback<byte[]> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            // Hands the body over as its bytes; the converters below have none for byte[].
            .addConverterFactory(new Converter.Factory() {
                @Override
                public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                    // Returning null passes any other type on to the next factory.
                    return type == byte[].class ? (Converter<ResponseBody, byte[]>) ResponseBody::bytes : null;
                }
            })
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

        // Applied before build(). The custom factory stays first in the converter order.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        ApiService service = retrofit.create(ApiService.class);

        // The request argument is a fixed "{}" string, the same on every call.
        Call<byte[]> responseEntityCall = service.payReceipt("{}");
        responseEntityCall.enqueue(callback);
    }
}
