/*
 * Exposes ApmInsight2's static state under other names; every method forwards one call with the
 * same arguments to the inherited static and adds no state or logic. Because it extends
 * ApmInsight2, both classes read and write the same static fields, so a value set through either
 * one is seen through the other.
 */
package com.ralnevan.insight;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * The name under which the crash sites (app/crash, app/anr, crash/uncaught ...) call the crash
 * module's global state; each member hands on to ApmInsight2.
 */
public class CrashGlobals extends ApmInsight2 {

    public static Context context() {
        return getContext();
    }

    public static Application application() {
        return getApplication();
    }

    /**
     * Forwards to init, which also records the start times that initTime() and initUptime()
     * return.
     */
    public static void initialize(Application application, Context context) {
        init(application, context);
    }

    public static ConfigManager configManager() {
        return getConfigManager();
    }

    public static DeviceIdHolder deviceIdHolder() {
        return getDeviceIdHolder();
    }

    /**
     * Null until the host calls ApmInsight2.setCommonParams.
     */
    public static CoreParams commonParams() {
        return getCommonParams();
    }

    public static UserDataRegistry userDataRegistry() {
        return getUserDataRegistry();
    }

    /**
     * Same naming as buildCrashFileName, e.g. time 5, ANR, false, false gives 5_anr.
     */
    public static String crashFileName(long time, CrashType type, boolean isJava, boolean isFinal) {
        return buildCrashFileName(time, type, isJava, isFinal);
    }

    public static String trackInfoName() {
        return getTrackInfoName();
    }

    public static long initTime() {
        return getInitTime();
    }

    public static long initUptime() {
        return getInitUptime();
    }

    public static boolean multiProcess() {
        return isMultiProcess();
    }

    /**
     * Returns a fresh copy on each call, so changes to it don't reach the shared map.
     */
    public static Map<String, Object> globalInfo() {
        return getGlobalInfo();
    }

    public static Map<String, Object> processInfo() {
        return getProcessInfo();
    }

    public static String business() {
        return getBusiness();
    }

    /**
     * true makes debugLevel() return 1, false 0.
     */
    public static void enableDebug(boolean debug) {
        setDebug(debug);
    }

    public static int debugLevel() {
        return getDebugLevel();
    }

    public static void enableReport(boolean enabled) {
        setReportEnabled(enabled);
    }

    public static void enableAnrCollection(boolean enabled) {
        setCollectAnr(enabled);
    }

    public static void enableLaunchCrashMonitor(boolean enabled) {
        setLaunchCrashMonitor(enabled);
    }

    public static boolean blockMonitorEnabled() {
        return isBlockMonitorEnabled();
    }

    public static boolean checksOtherCopies() {
        return isCheckOtherCopies();
    }

    public static boolean bundleStoreEnabled() {
        return isBundleStoreEnabled();
    }

    public static boolean lateInit() {
        return isLateInit();
    }
}
