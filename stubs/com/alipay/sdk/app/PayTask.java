// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK; billing): no payment service here, so every payment
// answers unpaid: resultStatus "6001" (not completed), with a memo saying why.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
        // Nothing is shown: no payment screen exists here.
    }

    /** The payment result as Alipay reports it (resultStatus, result, memo); never paid here. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝支付服务不可用，未支付");
        return result;
    }
}
