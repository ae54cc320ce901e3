// Stand-in for the vivo push SDK's PushClient (the SDK is not on Maven Central): no push server is
// reached; turning push on and binding an alias answer state 0 (done) at once.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static PushClient instance;
    private PushConfig config;
    private boolean pushOn;
    private String alias;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize(PushConfig config) {
        this.config = config;
    }

    public void turnOnPush(IPushActionListener listener) {
        pushOn = true;
        if (listener != null) listener.onStateChanged(0);
    }

    public void turnOffPush(IPushActionListener listener) {
        pushOn = false;
        if (listener != null) listener.onStateChanged(0);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        this.alias = alias;
        if (listener != null) listener.onStateChanged(0);
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        if (alias != null && alias.equals(this.alias)) this.alias = null;
        if (listener != null) listener.onStateChanged(0);
    }

    public String getAlias() {
        return alias;
    }
}
