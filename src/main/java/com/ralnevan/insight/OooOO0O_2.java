package com.ralnevan.insight;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * The name under which the crash sites (app/crash, app/anr, crash/uncaught ...) call the crash
 * module's global state; each member hands on to ApmInsight2.
 */
public class OooOO0O_2 extends ApmInsight2 {

    public static Context OooOoO() {
        return getContext();
    }

    public static Application OooOoo0() {
        return getApplication();
    }

    public static void OooO0oO(Application application, Context context) {
        init(application, context);
    }

    public static ConfigManager OooOooO() {
        return getConfigManager();
    }

    public static DeviceIdHolder OooOOo() {
        return getDeviceIdHolder();
    }

    public static CoreParams OooO0OO() {
        return getCommonParams();
    }

    public static UserDataRegistry OooOOO() {
        return getUserDataRegistry();
    }

    public static String OooO0O0(long time, CrashType type, boolean isJava, boolean isFinal) {
        return buildCrashFileName(time, type, isJava, isFinal);
    }

    public static String OooOo() {
        return getTrackInfoName();
    }

    public static long Oooo0OO() {
        return getInitTime();
    }

    public static long Oooo0o0() {
        return getInitUptime();
    }

    public static boolean Oooo00o() {
        return isMultiProcess();
    }

    public static Map<String, Object> Oooo0O0() {
        return getGlobalInfo();
    }

    public static Map<String, Object> OooOooo() {
        return getProcessInfo();
    }

    public static String Oooo000() {
        return getBusiness();
    }

    public static void OooOOo0(boolean debug) {
        setDebug(debug);
    }

    public static int OoooO0() {
        return getDebugLevel();
    }

    public static void OooOOoo(boolean enabled) {
        setReportEnabled(enabled);
    }

    public static void OooOo00(boolean enabled) {
        setCollectAnr(enabled);
    }

    public static void OooOo0o(boolean enabled) {
        setLaunchCrashMonitor(enabled);
    }

    public static boolean Oooo0oO() {
        return isBlockMonitorEnabled();
    }

    public static boolean Oooo() {
        return isCheckOtherCopies();
    }

    public static boolean OoooO0O() {
        return isBundleStoreEnabled();
    }

    public static boolean OoooO() {
        return isLateInit();
    }
}
