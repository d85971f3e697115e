package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface ILoginView extends IBaseView {
    /**
     * On code "10000" results is the LoginEntity; any other code comes untyped; null means no body
     * or a failed request.
     */
    void responseLogin(ResponseEntity entity);

    /**
     * success is true only for category "info", with the server's results; otherwise false,
     * false.
     */
    void responseGetVCode(boolean success, Boolean result);
}
