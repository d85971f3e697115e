package com.ixtano.wuliu.activity.model.modelInterface;

import retrofit2.Callback;

/**
 * A cargo source's detail. Both replies stay raw text so the presenter can check the envelope
 * before typing results.
 */
public interface IDemandDetailModel extends BaseModel {
    void getOrderDetail(String params, Callback<String> callback);

    void checkDemand(String params, Callback<String> callback);
}
