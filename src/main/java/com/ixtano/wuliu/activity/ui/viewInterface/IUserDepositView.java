/*
 * Callbacks for the deposit screen: a page of account entries, and the user's account totals.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;

public interface IUserDepositView extends IBaseView {
    void responseGetAccountList(ResponseListEntity<AccountListEntity> response);

    void responseGetUserTotal(UserAccountEntity entity);
}
