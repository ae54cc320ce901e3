// Stand-in for Umeng's common SDK (vendor SDK not on Maven Central): keeps the settings the app
// makes, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static boolean aplCollection = true;
    private static boolean initialized;

    private UMConfigure() {}

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void enableAplCollection(boolean enabled) {
        aplCollection = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }
}
