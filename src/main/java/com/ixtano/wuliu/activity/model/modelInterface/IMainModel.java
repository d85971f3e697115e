package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

/**
 * The main screen's requests: the driver record (twice, under two names) and the area tree as raw
 * text.
 */
public interface IMainModel extends BaseModel {
    void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback);

    void getAreaStr(Callback<String> callback);

    void getDriverVerifyStatus(Callback<ResponseEntity<DriverInfoEntity>> callback);
}
