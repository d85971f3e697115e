/*
 * Declares two asynchronous account list requests answered with a list wrapper of
 * AccountListEntity: accountList takes one id string, while accountList1 takes a params string
 * plus page and page size for paging.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IUserTotalModel extends BaseModel {
    void accountList(String id, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> responseCallback);

    void accountList1(String params, int page, int pageSize,  Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> responseCallback);
}
