/*
 * Declares one query for account records, chosen by accountType.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

/**
 * The same account/list query as IUserTotalModel.accountList.
 */
public interface IUserWithDrawListModel extends BaseModel {
    /**
     * accountType is passed as text, and the results come unpaged as AccountListEntity items in a
     * ResponseListEntity.
     */
    void accountList(String accountType, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback);
}
