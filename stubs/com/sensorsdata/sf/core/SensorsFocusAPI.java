// Stand-in for the Sensors Focus SDK (Maven Central's 5.x lacks members the app calls; its 6.x artifacts hold none of these classes): no popup plan server is
// reached, so no popup is ever shown.
package com.sensorsdata.sf.core;

import android.content.Context;

public class SensorsFocusAPI {
    private static SFConfigOptions options;

    public static void startWithConfigOptions(Context context, SFConfigOptions configOptions) {
        options = configOptions;
    }
}
