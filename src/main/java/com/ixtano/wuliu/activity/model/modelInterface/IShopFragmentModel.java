/*
 * Declares the shop tab's one request, whose envelope carries a String payload.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IShopFragmentModel extends BaseModel {
    void getShopScrollviewImage(Callback<ResponseEntity<String>> callback);
}
