/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). A billing service is not rebuilt:
 * there is no Alipay here, so every order handed to payV2 is answered unpaid, as the SDK answers
 * when the payment is left unfinished (resultStatus "6001"). Nothing in the app can change that;
 * only a test may, by setting the package-private field resultStatus from the same package in
 * src/test. Only the members the app calls are here.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The answer's resultStatus: "6001" unfinished; "9000" (paid) is for tests alone. */
    static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Like the SDK's: called off the main thread, returns resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "支付未完成");
        return result;
    }
}
