// Stand-in for the vendor analytics SDK (not on Maven Central): keeps the config and the observers,
// reports no data anywhere, and hands out a per-install id as the open UDID.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog {
    private static final List<IDataObserver> observers = new CopyOnWriteArrayList<>();
    private static InitConfig config;
    private static boolean encryptAndCompress;
    private static String openUdid;

    private AppLog() {}

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig initConfig, Activity activity) {
        config = initConfig;
        if (openUdid == null) {
            openUdid = UUID.randomUUID().toString();
        }
        for (IDataObserver observer : observers) {
            observer.onIdLoaded("", "", "");
        }
    }

    public static void addDataObserver(IDataObserver observer) {
        observers.add(observer);
    }

    public static String getOpenUdid() {
        return openUdid == null ? "" : openUdid;
    }
}
