/*
 * Declares one request: the product list of one shop.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopProductEntity;

import retrofit2.Callback;

public interface IShopDetailModel extends BaseModel {
    /**
     * There is no page or rows here, so the shop's list comes in one ResponseListEntity.
     */
    void getProductList(String shopId, Callback<ResponseEntity<ResponseListEntity<ShopProductEntity>>> callback);
}
