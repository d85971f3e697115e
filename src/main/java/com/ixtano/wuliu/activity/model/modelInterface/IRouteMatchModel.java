/*
 * Declares the single paged query for open orders that IFindDeliveryOrderFragmentModel extends, so
 * both screens share one contract.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

/**
 * One page of open orders that match a filter.
 */
public interface IRouteMatchModel extends BaseModel {
    /**
     * page and rows select the slice, and filter carries the search conditions.
     */
    void getOrderList(int page, int rows, FindOrderFilterEntity filter, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback);
}
