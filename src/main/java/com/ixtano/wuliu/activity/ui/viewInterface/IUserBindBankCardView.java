/*
 * Callbacks for binding a bank card: the reply to adding it, and the result of verifying its
 * details.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.VerifyBankCardEntity;

public interface IUserBindBankCardView extends IBaseView {
    /**
     * The whole envelope, results being the saved UserBankCardEntity.
     */
    void responseAddBankCard(ResponseEntity entity);

    void responseVerifyBankCard(VerifyBankCardEntity cardEntity);
}
