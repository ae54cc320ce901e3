/*
 * Bridge option for an auth-scope call: run checks the runtime reference before the inherited run,
 * and handle requires a "scope" string.
 */
package app.bridge.options;

import app.api.DefaultApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthScopeOptions extends DefaultApi {
  @Override
  public void run() {
    // Calling getClass on owner.nativeRuntime throws NullPointerException if it or owner is null,
    // so the inherited run is reached only with a runtime present.
    owner.nativeRuntime.getClass();
    super.run();
  }

  @Override
  public final void handle(final JSONObject data) throws JSONException {
    // getString throws JSONException when "scope" is absent, so a call without it fails here.
    String scope = data.getString("scope");
  }
}
