/*
 * Wraps the map the SDK returns in read-only getters. The constructor reads the three keys once,
 * so later changes to the map are not seen.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.util.Map;

/**
 * Reads the map the Alipay SDK returns from payV2: resultStatus ("9000" = paid), result, memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A missing key leaves its field null; a null map throws NullPointerException here.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Writes all three values into one line, with "null" for a missing key.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
