/*
 * Declares one payment request; transferParams goes out as text and only the envelope comes back.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface ITransferPaymentModel extends BaseModel {
    void payTransfer(String transferParams, Callback<ResponseEntity> callback);
}
