/*
 * Reads chat-session options that are all optional: missing string keys read as "" and
 * showMessageCard as false, so handle does not throw on absent keys.
 */
package app.bridge.options;

import app.api.DefaultApi;

import org.json.JSONObject;

public final class ChatSessionOptions extends DefaultApi {
  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }

  @Override
  public final void handle(final JSONObject data) {
    String sessionFrom = data.optString("sessionFrom");
    boolean showMessageCard = data.optBoolean("showMessageCard");
    String sendMessageTitle = data.optString("sendMessageTitle");
    String sendMessagePath = data.optString("sendMessagePath");
    String sendMessageImg = data.optString("sendMessageImg");
  }
}
