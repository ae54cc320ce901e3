// Stand-in for the Sensors Focus SDK (the SDK is not on Maven Central): no popup plan server is
// reached, so no popup is ever shown.
package com.sensorsdata.sf.core;

import android.content.Context;

public class SensorsFocusAPI {
    private static SFConfigOptions options;

    public static void startWithConfigOptions(Context context, SFConfigOptions configOptions) {
        options = configOptions;
    }
}
