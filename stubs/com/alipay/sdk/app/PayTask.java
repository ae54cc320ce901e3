// Stand-in for the Alipay SDK's pay task (the SDK's own PayTask hands the order to the Alipay app or
// to Alipay's web cashier, neither of which this machine has). Like the other pay stand-ins it answers
// unpaid: payV2 reads the order string the app's server signed and reports the SDK's "order not
// paid" status for that order; nothing here marks an order paid.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The SDK's result status for an order that was not paid. */
    public static final String NOT_PAID = "4000";

    public PayTask(Activity activity) {
    }

    /** The SDK's answer for the order string: resultStatus, memo and result (the order's fields). */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> order = new HashMap<>();
        for (String pair : String.valueOf(orderInfo).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                order.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", NOT_PAID);
        result.put("memo", order.containsKey("out_trade_no") ? "no payment provider here: order not paid" : "order string without out_trade_no");
        result.put("result", order.containsKey("out_trade_no") ? "out_trade_no=" + order.get("out_trade_no") : "");
        return result;
    }
}
