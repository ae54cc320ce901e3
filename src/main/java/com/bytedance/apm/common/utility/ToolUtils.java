package com.bytedance.apm.common.utility;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Stand-in for the APM SDK's process helpers (the SDK is not on Maven Central): the current
 * process name and whether the system is HarmonyOS.
 */
public class ToolUtils {

    private static String sProcessName;

    public static String getCurrentProcessName() {
        if (sProcessName != null) {
            return sProcessName;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            sProcessName = android.app.Application.getProcessName();
            return sProcessName;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/cmdline"))) {
            String line = reader.readLine();
            if (line != null) {
                sProcessName = line.trim().replace("\u0000", "");
            }
        } catch (Exception ignored) {
        }
        return sProcessName;
    }

    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildEx.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(osBrand));
        } catch (Throwable ignored) {
            return false;
        }
    }
}
