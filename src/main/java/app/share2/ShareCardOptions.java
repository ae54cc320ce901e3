/*
 * Reads the share card's title, imageUrl, query and imageUrlId, each optional and "" when missing,
 * after run checks the runtime reference.
 */
package app.share2;

import app.api.DefaultApi;

import org.json.JSONObject;

public final class ShareCardOptions extends DefaultApi {
  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }

  @Override
  public void handle(final JSONObject data) {
    String title = data.optString("title");
    String imageUrl = data.optString("imageUrl");
    String query = data.optString("query");
    String imageUrlId = data.optString("imageUrlId");
  }
}
