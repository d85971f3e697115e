/*
 * Adapts a Retrofit callback for ResponseEntity replies into MyCallBackListener calls, passing
 * back the constructor's tag so one listener can tell several requests apart. Each outcome
 * triggers exactly one listener call.
 */
package com.ixtano.wuliu.activity.inter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMyCallback<T> implements Callback<ResponseEntity<T>> {
    private MyCallBackListener listener;
    private int tag;

    public NewMyCallback(int tag, MyCallBackListener listener) {
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseEntity<T>> call, Response<ResponseEntity<T>> response) {
        // A null body covers non-2xx replies, whose content Retrofit keeps in errorBody, so these
        // report the fixed code "00000".
        if (response.body() != null) {
            if(response.body().code.equals("10000")){
                listener.responseSuccess(tag, response.body());
            }else {
                listener.responseFail(tag, response.body().code, response.body().message);
            }

        } else {
            listener.responseFail(tag, "00000", "请求错误！");
        }
    }

    @Override
    public void onFailure(Call<ResponseEntity<T>> call, Throwable throwable) {
        listener.responseFail(tag, "00000", "请求错误！");

    }
}
