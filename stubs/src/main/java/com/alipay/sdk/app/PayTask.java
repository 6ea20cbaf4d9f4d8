/*
 * Stand-in for the Alipay SDK's payment step (com.alipay.sdk.app.PayTask). Billing is not
 * rebuilt: payV2 always answers unpaid, as the SDK does when the user leaves the cashier without
 * paying: resultStatus "6001" (用户中途取消), an empty result and the memo. It answers at once;
 * the real call blocks, so callers run it off the main thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** orderInfo: the signed order string the backend made; it is not sent anywhere. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
