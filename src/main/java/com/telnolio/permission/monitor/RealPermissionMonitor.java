/*
 * Holds one process-wide monitor that is created lazily from a Context and whose hook-start entry
 * point does nothing.
 */
package com.telnolio.permission.monitor;

import android.content.Context;

import androidx.annotation.Keep;

public class RealPermissionMonitor {
    public final Context appContext;

    public static volatile RealPermissionMonitor instance;

    public RealPermissionMonitor(Context context) {
        this.appContext = context;
    }

    @Keep
    public static RealPermissionMonitor init(Context context) {
        // Double-checked locking on the volatile field means only the first call's context is
        // kept; later calls return that instance and ignore their own context.
        if (instance == null) {
            synchronized (RealPermissionMonitor.class) {
                if (instance == null) {
                    instance = new RealPermissionMonitor(context);
                }
            }
        }
        return instance;
    }

    @Keep
    public void startHook(boolean isLoopLog) {
        // 空实现，不安装任何 hook
    }
}
