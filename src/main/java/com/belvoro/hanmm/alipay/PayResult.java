package com.belvoro.hanmm.alipay;

import java.util.Map;

/**
 * The answer of PayTask.payV2: resultStatus ("9000" paid, "8000" being confirmed, anything else
 * not paid), result (what the server should verify) and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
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
}
