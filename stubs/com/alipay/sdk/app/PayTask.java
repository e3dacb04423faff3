package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Alipay SDK's PayTask. No payment is made and nothing goes over the network:
 * payV2 answers at once as if the user cancelled (resultStatus "6001"), unless a test has set
 * the next answer with setNextResultForTest.
 */
public class PayTask {

    private static String nextResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Makes only the next payV2 call answer with resultStatus, e.g. "9000" for paid.
     */
    public static void setNextResultForTest(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", nextResultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(nextResultStatus) ? "用户中途取消" : "");
        nextResultStatus = "6001";
        return result;
    }
}
