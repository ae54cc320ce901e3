// Stand-in for the JVerification (one-click login) SDK (the SDK is not on Maven Central). There is
// no carrier network here: init succeeds (8000), but pre-login (7001) and login (6001) always fail,
// so the app falls back to its other login ways.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    private static boolean debug;
    private static boolean initialized;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        initialized = true;
        if (callback != null) callback.onResult(8000, "init success");
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) listener.onResult(7001, "no carrier network", null, null, null);
    }

    public static void loginAuth(Context context, int timeout, VerifyListener listener) {
        if (listener != null) listener.onResult(6001, "no carrier network", null, null);
    }

    public static void clearPreLoginCache(Context context) {
    }
}
