package com.ixtano.wuliu.activity.inter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * For calls that return the raw reply text: parses the envelope with fastjson and, when clazz is
 * given, turns results into that class (String.class gives the results as JSON text). Code "10000"
 * goes to responseSuccess, anything else to responseFail with the server's code and message.
 */
public class MyCallback<T> implements Callback<String> {
    private int tag;
    private MyCallBackListener listener;
    private Class<T> clazz;

    public MyCallback(int tag, MyCallBackListener listener, Class<T> clazz) {
        this.tag = tag;
        this.listener = listener;
        this.clazz = clazz;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.body() == null || response.body().length() == 0) {
            listener.responseFail(tag, "00000", "请求错误！");
            return;
        }
        JSONObject json = JSON.parseObject(response.body());
        ResponseEntity<T> entity = new ResponseEntity<>();
        entity.code = json.getString("code");
        entity.category = json.getString("category");
        entity.message = json.getString("message");
        entity.version = json.getObject("version", ResponseEntity.VersionEntity.class);
        if ("10000".equals(entity.code)) {
            if (clazz != null) {
                entity.results = json.getObject("results", clazz);
            }
            listener.responseSuccess(tag, entity);
        } else {
            listener.responseFail(tag, entity.code, entity.message);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        listener.responseFail(tag, "00000", "请求错误！");
    }
}
