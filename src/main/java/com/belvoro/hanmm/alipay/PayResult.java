package com.belvoro.hanmm.alipay;

import java.util.Map;

/**
 * The answer of PayTask.payV2: resultStatus ("9000" paid, "8000" being confirmed, anything else
 * not paid) and result (what the server should verify).
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
