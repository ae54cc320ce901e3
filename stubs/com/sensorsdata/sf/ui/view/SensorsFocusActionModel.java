// Stand-in for the Sensors Focus SDK's action model (Maven Central's 5.x lacks members the app calls; its 6.x artifacts hold none of these classes).
package com.sensorsdata.sf.ui.view;

import org.json.JSONObject;

public enum SensorsFocusActionModel {
    OPEN_LINK, COPY, CLOSE, CUSTOMIZE;

    private JSONObject extra;

    public JSONObject getExtra() {
        return extra;
    }
}
