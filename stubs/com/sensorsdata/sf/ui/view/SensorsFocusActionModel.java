// Stand-in for the Sensors Focus SDK's action model (the SDK is not on Maven Central).
package com.sensorsdata.sf.ui.view;

import org.json.JSONObject;

public enum SensorsFocusActionModel {
    OPEN_LINK, COPY, CLOSE, CUSTOMIZE;

    private JSONObject extra;

    public JSONObject getExtra() {
        return extra;
    }
}
