/*
 * Declares the company binding requests: searching companies by name for a list, reading the
 * currently bound company without any argument, and binding by name, each answered asynchronously
 * through a Retrofit callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IUserBindCompanyModel extends BaseModel {
    void searchCompany(String name, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> responseCallback);

    void getBindCompanyDetail(Callback<ResponseEntity<CompanyEntity>> responseCallback);

    void bindCompany(String name, Callback<ResponseEntity> responseCallback);
}
