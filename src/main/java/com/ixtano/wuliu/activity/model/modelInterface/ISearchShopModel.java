/*
 * Declares a paged shop search whose conditions travel in a ShopFilterEntity.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ShopFilterEntity;

import retrofit2.Callback;

public interface ISearchShopModel extends BaseModel {
    /**
     * Shops come in a ResponseListEntity inside the usual ResponseEntity envelope.
     */
    void getShopList(int page, int rows, ShopFilterEntity filter, Callback<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> callback);
}
