// Stand-in for Aliyun's real-person identity SDK (vendor SDK not on Maven Central): no face check can run
// here, so start answers at once that the person was not verified (AUDIT_NOT).
package com.alibaba.security.realidentity;

import android.content.Context;

public final class RPVerify {
    private RPVerify() {}

    public static void start(Context context, String verifyToken, RPEventListener listener) {
        if (listener != null) {
            listener.onFinish(RPResult.AUDIT_NOT, "-1", "no face check on this device");
        }
    }
}
