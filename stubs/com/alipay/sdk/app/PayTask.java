package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Alipay SDK's PayTask. No payment is made: payV2 answers at once as if the
 * user cancelled (resultStatus "6001"), unless a test has set the next answer with
 * setNextResultForTest. A "9000" answer also does what Alipay's server does for a paid order: it
 * posts the trade's notice (out_trade_no, trade_status) to the notify_url of the order string.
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
        if ("9000".equals(nextResultStatus)) {
            notifyPaid(orderInfo);
        }
        nextResultStatus = "6001";
        return result;
    }

    private static void notifyPaid(String orderInfo) {
        Map<String, String> params = new HashMap<>();
        try {
            for (String pair : orderInfo.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(params.get("notify_url")).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("out_trade_no=" + params.get("out_trade_no") + "&trade_status=TRADE_SUCCESS").getBytes("UTF-8"));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            // The notice goes from Alipay to the merchant's server; the app's answer does not wait on it.
        }
    }
}
