/*
 * Declares two asynchronous requests keyed by an id string, loading an issuer's company details
 * and following that owner, each answered through a Retrofit callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.CompanyListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IOwnerDetailModel extends BaseModel {
    void getIssuerDetail(String id, Callback<ResponseEntity<CompanyListEntity>> callback);

    void followOwner(String id, Callback<ResponseEntity> callback);
}
