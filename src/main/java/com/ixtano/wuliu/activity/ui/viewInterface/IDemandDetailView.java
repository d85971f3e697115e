package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

/**
 * Taking the cargo source answers through responseOrderConfirm(String), as on the bulletin confirm
 * screen.
 */
public interface IDemandDetailView extends IBulletinConfirmView {
    /**
     * On success results is a DemandDetailEntity; an error reply comes untyped.
     */
    void responseGetOrderDetail(ResponseEntity response);

    /**
     * On success results is a DemandBulletinEntity; an error reply comes untyped.
     */
    void responseCheckBulletin(ResponseEntity response);

    void responseGetDriverInfo(DriverInfoEntity entity);
}
