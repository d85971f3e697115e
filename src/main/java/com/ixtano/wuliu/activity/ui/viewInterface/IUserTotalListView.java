/*
 * Receives one page of account entries; withdrawal records reuse it through IUserWithDrawListView.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

public interface IUserTotalListView extends IBaseView {
    void responseAccountList(ResponseListEntity<AccountListEntity> response);
}
