package com.ixtano.wuliu.activity.inter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

/**
 * Receives the outcome of a request made through NewMyCallback, MyCallback or MyListCallback. tag
 * is the number given to the callback, so one listener can serve several requests.
 */
public interface MyCallBackListener {

    void responseSuccess(int tag, ResponseEntity responseEntity);

    /**
     * code is the server's code, or "00000" when there was no body or the request failed.
     */
    void responseFail(int tag, String code, String message);
}
