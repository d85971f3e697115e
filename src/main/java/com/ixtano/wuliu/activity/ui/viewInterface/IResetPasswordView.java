/*
 * Reports both reset steps: whether the code was sent, then the reset reply.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface IResetPasswordView extends IBaseView {
    void responseSendVCode(boolean success);

    void responseResetPassword(ResponseEntity response);
}
