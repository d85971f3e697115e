package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

/**
 * The goods list: open orders by filter (getOrderList, as IRouteMatchModel) and cargo-source
 * bulletins by the same filter.
 */
public interface IFindDeliveryOrderFragmentModel extends IRouteMatchModel {
    void getBulletinList(int page, int rows, FindOrderFilterEntity filter, Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> callback);
}
