/*
 * Parameterless bridge option; run fails fast on a null runtime reference, then calls the
 * inherited run.
 */
package app.bridge.options;

import app.api.DefaultApi;

public final class DefaultInvokeOptions extends DefaultApi {
  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }
}
