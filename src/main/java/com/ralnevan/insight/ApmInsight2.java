/*
 * Keeps the crash module's process-wide state in static fields so any crash site can reach it.
 * init records the Application, Context and both start clocks, and setCommonParams reads that
 * Context, so init has to run first. The config, device-id and user-data holders are created once
 * at class load and shared; the info maps are handed out only as copies taken under their own
 * locks.
 */
package com.ralnevan.insight;

import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * The crash module's global state: the app Context and Application, its settings, the host's
 * common params, the device id, what the host registered for the reports and the switches that
 * CrashManager sets.
 */
public class ApmInsight2 {

    /**
     * Volatile so a value set by init on one thread is seen by crash handlers on others.
     */
    private static volatile Context context;
    private static volatile Application application;
    /**
     * Built once when the class loads; every caller gets the same instance.
     */
    private static final ConfigManager configManager = new ConfigManager();
    private static final DeviceIdHolder deviceIdHolder = new DeviceIdHolder();
    private static final UserDataRegistry userDataRegistry = new UserDataRegistry();
    private static volatile CoreParams commonParams;
    /**
     * Guarded by synchronizing on the map itself; readers get a snapshot.
     */
    private static final Map<String, Object> globalInfo = new HashMap<>();
    private static final Map<String, Object> processInfo = new HashMap<>();
    private static volatile String business;
    private static volatile long initTime;
    private static volatile long initUptime;
    private static volatile int debugLevel;
    /**
     * Reports start on; the other switches start false.
     */
    private static volatile boolean reportEnabled = true;
    private static volatile boolean collectAnr;
    private static volatile boolean launchCrashMonitor;
    private static volatile boolean blockMonitorEnabled;
    private static volatile boolean checkOtherCopies;
    private static volatile boolean bundleStoreEnabled;
    private static volatile boolean lateInit;
    private static volatile boolean multiProcess;

    public static void init(Application app, Context ctx) {
        application = app;
        context = ctx;
        // Wall-clock start plus uptime, which clock changes don't move and deep sleep doesn't
        // advance.
        initTime = System.currentTimeMillis();
        initUptime = SystemClock.uptimeMillis();
    }

    public static Context getContext() {
        return context;
    }

    public static Application getApplication() {
        return application;
    }

    public static ConfigManager getConfigManager() {
        return configManager;
    }

    public static DeviceIdHolder getDeviceIdHolder() {
        return deviceIdHolder;
    }

    public static UserDataRegistry getUserDataRegistry() {
        return userDataRegistry;
    }

    /** Builds the common params from the host app's own; null until the host sets them. */
    public static void setCommonParams(ICommonParams params) {
        // Wraps params with the Context stored by init; each call replaces the previous
        // CoreParams.
        commonParams = new CoreParams(context, params);
    }

    public static CoreParams getCommonParams() {
        return commonParams;
    }

    /**
     * Returns the same object as getCommonParams.
     */
    public static CoreParams getCore() {
        return commonParams;
    }

    public static String getAid() {
        // A local copy keeps a concurrent setCommonParams from swapping the object between the
        // null check and the call.
        CoreParams params = commonParams;
        return params == null ? null : params.getAid();
    }

    /** the directory name of one report: its time, type and kind, marked when it is final */
    public static String buildCrashFileName(long time, CrashType type, boolean isJava, boolean isFinal) {
        // E.g. time 1000, JAVA, isJava true, isFinal true gives 1000_java_java_G; time 1000, ANR,
        // false, false gives 1000_anr.
        StringBuilder sb = new StringBuilder();
        sb.append(time).append('_').append(type.getName());
        if (isJava) {
            sb.append("_java");
        }
        if (isFinal) {
            sb.append("_G");
        }
        return sb.toString();
    }

    /** the name of this process's track info file */
    public static String getTrackInfoName() {
        // Named per process from the pid, e.g. pid 1234 gives track_1234.
        return "track_" + Process.myPid();
    }

    public static long getInitTime() {
        return initTime;
    }

    public static long getInitUptime() {
        return initUptime;
    }

    public static Map<String, Object> getGlobalInfo() {
        // Copying under the map's lock lets callers iterate the result while others write the
        // original.
        synchronized (globalInfo) {
            return new HashMap<>(globalInfo);
        }
    }

    public static Map<String, Object> getProcessInfo() {
        synchronized (processInfo) {
            return new HashMap<>(processInfo);
        }
    }

    public static String getBusiness() {
        return business;
    }

    public static boolean isMultiProcess() {
        return multiProcess;
    }

    public static void setDebug(boolean debug) {
        // Stores 1 for true and 0 for false; getDebugLevel returns that number.
        debugLevel = debug ? 1 : 0;
    }

    public static int getDebugLevel() {
        return debugLevel;
    }

    public static void setReportEnabled(boolean enabled) {
        reportEnabled = enabled;
    }

    public static boolean isReportEnabled() {
        return reportEnabled;
    }

    public static void setCollectAnr(boolean enabled) {
        collectAnr = enabled;
    }

    public static boolean isCollectAnr() {
        return collectAnr;
    }

    public static void setLaunchCrashMonitor(boolean enabled) {
        launchCrashMonitor = enabled;
    }

    public static boolean isLaunchCrashMonitor() {
        return launchCrashMonitor;
    }

    public static boolean isBlockMonitorEnabled() {
        return blockMonitorEnabled;
    }

    public static boolean isCheckOtherCopies() {
        return checkOtherCopies;
    }

    public static boolean isBundleStoreEnabled() {
        return bundleStoreEnabled;
    }

    public static boolean isLateInit() {
        return lateInit;
    }
}
