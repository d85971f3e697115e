package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

/**
 * Turns balance into points, and reads the transfer proportion.
 */
public interface ITransferPointModel extends BaseModel {
    void transferPoint(String pointNum, Callback<ResponseEntity> callback);

    void transferProportion(Callback<ResponseEntity> callback);
}
