// Stand-in for the Getui push SDK's PushManager (the SDK is not on Maven Central): keeps the
// switches the app sets and connects to no push server.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean macEnable = true;
    private Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setMacEnable(Context context, boolean enable) {
        this.macEnable = enable;
    }

    public void initialize(Context context) {
        this.context = context;
    }

    public boolean isInitialized() {
        return context != null;
    }

    /** Acknowledges a transmitted message to the push server; the stand-in has none to tell. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
