/*
 * Base for request-style options: run guards the runtime reference, and the final handle reads
 * withCredentials, false by default, and lang, "en" by default.
 */
package app.bridge.options;

import app.api.DefaultApi;

import org.json.JSONObject;

public class RequestOptions extends DefaultApi {
  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }

  /**
   * Final, so subclasses such as LangRequestOptions keep exactly this parsing.
   */
  @Override
  public final void handle(JSONObject data) {
    boolean withCredentials = data.optBoolean("withCredentials");
    String lang = data.optString("lang", "en");
  }
}
