package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.WechatPaymentEntity;

import retrofit2.Callback;

/**
 * Creates a top-up payment: WeChat answers with the pay request fields, Alipay with its order
 * string.
 */
public interface ISelectPaymentMethodModel extends BaseModel {
    void requestWechatPayment(String params, Callback<ResponseEntity<WechatPaymentEntity>> callback);

    void requestAliPayment(String params, Callback<ResponseEntity<String>> callback);
}
