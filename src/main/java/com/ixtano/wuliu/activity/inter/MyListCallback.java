package com.ixtano.wuliu.activity.inter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * For calls whose reply Gson has already typed: a ResponseEntity holding a List of T or a
 * ResponseListEntity of T. Callers enqueue it on both shapes, so it is a raw Callback and hands
 * the envelope on as it came. Code "10000" goes to responseSuccess, anything else to responseFail.
 */
@SuppressWarnings("rawtypes")
public class MyListCallback<T> implements Callback {
    private int tag;
    private MyCallBackListener listener;

    public MyListCallback(int tag, MyCallBackListener listener) {
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseEntity entity = (ResponseEntity) response.body();
        if (entity == null) {
            listener.responseFail(tag, "00000", "请求错误！");
        } else if ("10000".equals(entity.code)) {
            listener.responseSuccess(tag, entity);
        } else {
            listener.responseFail(tag, entity.code, entity.message);
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        listener.responseFail(tag, "00000", "请求错误！");
    }
}
