/*
 * Declares the payment results the implementing view receives. Alipay yields a plain string and
 * WeChat a WechatPaymentEntity, while deposit payments by either service each get their own entity
 * type.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.AlipayDepositEntity;
import com.ixtano.wuliu.activity.db.entity.WechatPayDepositEntity;
import com.ixtano.wuliu.activity.db.entity.WechatPaymentEntity;

public interface IPayDepositeView extends IBaseView {
    void responseAlipay(String info);

    void responseWechat(WechatPaymentEntity data);

    void responseAlipayDeposit(AlipayDepositEntity entity);

    void responseWechatPayDeposit(WechatPayDepositEntity entity);
}
