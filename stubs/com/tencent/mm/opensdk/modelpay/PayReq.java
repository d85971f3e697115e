// Stand-in for com.tencent.mm.opensdk.modelpay.PayReq (WeChat SDK; billing): a payment request; never sent
// here, so nothing is paid.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
