// Stand-in for the vendor device-security SDK (not on Maven Central): init always completes with
// code 200 and collects nothing from the device.
package com.netease.htprotect;

import android.content.Context;

public final class HTProtect {
    private HTProtect() {}

    public static void init(Context context, String productId, HTPCallback callback, HTProtectConfig config) {
        if (callback != null) {
            callback.onReceive(200, "stand-in");
        }
    }
}
