/*
 * Requires a "shareTicket" string and reads an optional int "timeout" that defaults to 0; handle
 * throws JSONException if the ticket is missing.
 */
package app.share2;

import app.api.DefaultApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareTicketTimeoutOptions extends DefaultApi {
  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }

  @Override
  public void handle(final JSONObject data) throws JSONException {
    String ticket = data.getString("shareTicket");
    int timeout = data.optInt("timeout");
  }
}
