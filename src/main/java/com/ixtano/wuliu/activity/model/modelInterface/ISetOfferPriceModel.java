package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

/**
 * order/confirm: the JSON body says whether the driver quotes a price (status 1) or declines
 * (status -1).
 */
public interface ISetOfferPriceModel extends BaseModel {
    void orderConfirm(String params, Callback<ResponseEntity> callback);
}
