// Stand-in for the QQ open SDK (vendor SDK not on Maven Central): only the members the app calls.
// There is no QQ client to hand a share to, so every share ends in onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-6, "QQ is not available", "appId=" + appId));
        }
    }
}
