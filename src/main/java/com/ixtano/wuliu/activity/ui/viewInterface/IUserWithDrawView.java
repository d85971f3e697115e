/*
 * Callbacks for withdrawing: the user's saved bank cards as a list page, and the reply to the
 * withdrawal.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;

public interface IUserWithDrawView extends IBaseView {
    void responseGetCardList(ResponseListEntity<UserBankCardEntity> entity);

    void responseWithDraw(ResponseEntity entity);
}
