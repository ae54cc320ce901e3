// Stand-in for Umeng's device-id service (umeng-asms, which the analytics SDK looks for at its start;
// its aar did not resolve from Maven Central): init gives the device an id of its own, kept in the app's
// preferences, and reports it; the SDK finds the service and starts without its error.
package com.umeng.umzid;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public final class ZIDManager {
    private static final ZIDManager INSTANCE = new ZIDManager();

    public static ZIDManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appKey, IZIDCompletionCallback callback) {
        SharedPreferences store = context.getSharedPreferences("umeng_zid", Context.MODE_PRIVATE);
        String zid = store.getString("zid", null);
        if (zid == null) {
            zid = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("zid", zid).apply();
        }
        if (callback != null) {
            callback.onSuccess(zid);
        }
    }
}
