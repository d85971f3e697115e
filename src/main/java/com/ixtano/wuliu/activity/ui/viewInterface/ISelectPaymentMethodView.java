package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.WechatPaymentEntity;

public interface ISelectPaymentMethodView extends IBaseView {
    /**
     * The Alipay order string to hand to the Alipay SDK.
     */
    void responseAlipay(String orderInfo);

    void responseWechat(WechatPaymentEntity entity);
}
