/*
 * Reads the target of a mini-program open call: "appId" is required, while path, extraData and
 * envVersion fall back to "" when absent.
 */
package app.bridge.options;

import app.api.DefaultApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class MiniProgramOpenOptions extends DefaultApi {
  @Override
  public final void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }

  @Override
  public final void handle(final JSONObject data) throws JSONException {
    String appId = data.getString("appId");
    String path = data.optString("path");
    final JSONObject extraJsonObj = data.optJSONObject("extraData");
    // extraData may arrive as an object, which is serialized to JSON text, or as a plain string.
    String extraData = extraJsonObj != null ? extraJsonObj.toString() : data.optString("extraData");
    String envVersion = data.optString("envVersion");
  }
}
