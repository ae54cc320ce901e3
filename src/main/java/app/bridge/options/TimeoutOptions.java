/*
 * Reads an optional "timeout" that becomes 0 when absent or not numeric; the class can be
 * subclassed, but handle cannot be overridden.
 */
package app.bridge.options;

import app.api.DefaultApi;

import org.json.JSONObject;

public class TimeoutOptions extends DefaultApi {
  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }

  @Override
  public final void handle(JSONObject data) {
    long timeout = data.optLong("timeout");
  }
}
