package com.ixtano.wuliu.activity.model.modelInterface;

import retrofit2.Callback;

/**
 * Takes a cargo source (order/accept). The reply stays raw text: the screens read the envelope and
 * then the new order's id from it.
 */
public interface IBulletinConfirmModel extends BaseModel {
    void orderConfirm(String params, Callback<String> callback);
}
