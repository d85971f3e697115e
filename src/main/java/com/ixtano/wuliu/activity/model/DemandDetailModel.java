package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.model.modelInterface.IDeliveryOrderDetailModel;
import com.ixtano.wuliu.activity.model.modelInterface.IDemandDetailModel;

import retrofit2.Callback;

/**
 * A cargo source's detail. No separate path is declared for it: order/detail serves both waybills
 * ({"orderId","type"}) and cargo sources ({"demandId"}), so both calls go through
 * DeliveryOrderDetailModel.getOrderDetail with the caller's body.
 */
public class DemandDetailModel implements IDemandDetailModel {
    private final IDeliveryOrderDetailModel mOrderModel = new DeliveryOrderDetailModel();

    @Override
    public void getOrderDetail(String params, Callback<String> callback) {
        mOrderModel.getOrderDetail(params, callback);
    }

    /**
     * Re-reads the cargo source to see whether it can still be taken.
     */
    @Override
    public void checkDemand(String params, Callback<String> callback) {
        mOrderModel.getOrderDetail(params, callback);
    }
}
