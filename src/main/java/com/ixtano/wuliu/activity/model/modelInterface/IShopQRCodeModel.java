package com.ixtano.wuliu.activity.model.modelInterface;

import retrofit2.Callback;

/**
 * The receipt QR code comes back as image bytes.
 */
public interface IShopQRCodeModel extends BaseModel {
    void payReceipt(Callback<byte[]> callback);
}
