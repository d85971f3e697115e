/*
 * Declares a company lookup; UserBindCompanyModel also sends its searchCompany through
 * UserTransferModel's implementation.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IUserTransferModel extends BaseModel {
    /**
     * The phone argument passes through unchanged; the bind screen sends JSON text here.
     */
    void findUserByPhone(String phone, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback);
}
