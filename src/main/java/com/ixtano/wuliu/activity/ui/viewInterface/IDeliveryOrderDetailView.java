package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface IDeliveryOrderDetailView extends IBaseView {
    /**
     * On success results is a DeliveryOrderListEntity; an error reply comes untyped.
     */
    void responseGetOrderDetail(ResponseEntity response);

    /**
     * index is the code the screen passed with the request.
     */
    void responseOrderConfirm(ResponseEntity response, int index);

    void responseOrderReceive(ResponseEntity response);

    void responseGetDriverInfo(DriverInfoEntity entity);
}
