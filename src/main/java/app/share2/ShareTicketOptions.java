/*
 * Reads an optional withShareTicket flag, false when absent, after run checks that
 * owner.nativeRuntime is non-null.
 */
package app.share2;

import app.api.DefaultApi;

import org.json.JSONObject;

public final class ShareTicketOptions extends DefaultApi {
  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }

  @Override
  public void handle(final JSONObject data) {
    boolean withShareTicket = data.optBoolean("withShareTicket");
  }
}
