package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

/**
 * One waybill: its detail (raw text, typed by the presenter), confirm or decline (orderConfirm,
 * from ISetOfferPriceModel), pick-up, and a position report.
 */
public interface IDeliveryOrderDetailModel extends ISetOfferPriceModel {
    void getOrderDetail(String params, Callback<String> callback);

    void orderReceive(String params, Callback<ResponseEntity> callback);

    void uploadLocation(Callback<ResponseEntity> callback);
}
