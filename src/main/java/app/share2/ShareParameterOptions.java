/*
 * Parses share options: withShareTicket is mandatory, and template parameters are collected into
 * the parameters array. The list is looked up inside templateInfo when that object exists,
 * otherwise at the top level.
 */
package app.share2;

import app.api.DefaultApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShareParameterOptions extends DefaultApi {
  public ParameterOption[] parameters;

  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }

  @Override
  public void handle(final JSONObject data) throws JSONException {
    // getBoolean throws JSONException if withShareTicket is absent, before any parameter parsing
    // happens.
    boolean withShareTicket = data.getBoolean("withShareTicket");
    boolean isUpdatableMessage = data.optBoolean("isUpdatableMessage");
    String activityId = data.optString("activityId");
    final JSONObject templateInfo = data.optJSONObject("templateInfo");
    // When templateInfo is present but lacks parameterList, the top-level list is not consulted
    // and parameters ends up empty.
    final JSONArray parameterList = templateInfo != null ? templateInfo.optJSONArray("parameterList") : data.optJSONArray("parameterList");
    if (parameterList != null && parameterList.length() > 0) {
      parameters = new ShareParameterOptions.ParameterOption[parameterList.length()];
      for (int i = 0; i < parameterList.length(); i++) {
        final JSONObject parameter = parameterList.optJSONObject(i);
        final ParameterOption item = new ParameterOption();
        // Each entry must hold "name" and "value"; a missing key throws JSONException and leaves
        // later slots null.
        String name = parameter.getString("name");
        String value = parameter.getString("value");
        parameters[i] = item;
      }
    } else {
      // An empty or missing list yields a zero-length array, so parameters is non-null after a
      // normal return.
      parameters = new ShareParameterOptions.ParameterOption[0];
    }
  }

  public static class ParameterOption {
  }
}
