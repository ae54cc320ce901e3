/*
 * Requires a numeric "todayPlayedTime" after run's runtime null check; handle throws JSONException
 * if the key is absent.
 */
package app.bridge.options;

import app.api.DefaultApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayTimeOptions extends DefaultApi {
  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }

  @Override
  public final void handle(final JSONObject data) throws JSONException {
    // Read as a long, so counts beyond the int range are kept intact.
    long playedTime = data.getLong("todayPlayedTime");
  }
}
