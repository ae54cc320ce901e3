// Stand-in for the Sensors Analytics SDK's SensorsDataUtils (the SDK's code is not on Maven
// Central): the device id switches.
package com.sensorsdata.analytics.android.sdk.util;

public class SensorsDataUtils {
    private static boolean oaid = true;
    private static boolean androidId = true;

    public static void enableOAID(boolean enable) {
        oaid = enable;
    }

    public static void enableAndroidId(boolean enable) {
        androidId = enable;
    }
}
