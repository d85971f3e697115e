/*
 * Single callback for the order-confirm reply on the offer price screen.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface ISetOfferPriceView extends IBaseView {
    void responseOrderConfirm(ResponseEntity response);
}
