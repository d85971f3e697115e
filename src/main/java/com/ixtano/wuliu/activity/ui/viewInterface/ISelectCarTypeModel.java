package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.CarLengthEntity;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.modelInterface.BaseModel;

import java.util.List;

import retrofit2.Callback;

/**
 * A model contract kept in this package because SelectCarTypeModel imports it from here: the car
 * length and car shape dictionaries.
 */
public interface ISelectCarTypeModel extends BaseModel {
    void getCarLengthList(Callback<ResponseEntity<List<CarLengthEntity>>> callback);

    void getCarTypeList(Callback<ResponseEntity<List<CarTypeEntity>>> callback);
}
