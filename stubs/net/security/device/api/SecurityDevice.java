// Stand-in for Aliyun's device security SDK (vendor SDK not on Maven Central): only the members
// the app calls. It collects nothing: init reports success and the session it hands out is empty,
// so no device token is ever produced.
package net.security.device.api;

import android.content.Context;

import java.util.HashMap;

public final class SecurityDevice {
    private static final SecurityDevice INSTANCE = new SecurityDevice();

    /** The code the SDK reports for a successful call. */
    public static final int SUCCESS = 10000;

    private SecurityDevice() {
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void initWithOptions(Context context, String appKey, HashMap<String, String> options,
                                SecurityInitListener listener) {
        if (listener != null) {
            listener.onInitFinish(SUCCESS);
        }
    }

    public SecuritySession getSession() {
        return new SecuritySession(SUCCESS, "");
    }
}
