// Stand-in for the Sensors Analytics SDK's auto-track hook (Maven Central's 5.x lacks members the app calls; its 6.x artifacts hold none of these classes):
// the instrumented click handlers report each click here; this stand-in only counts them.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    private static volatile int clickCount;

    public static void trackViewOnClick(View view) {
        clickCount++;
    }

    public static int getClickCount() {
        return clickCount;
    }
}
