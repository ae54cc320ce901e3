/*
 * Parameterless bridge option; run throws if owner.nativeRuntime is null, otherwise runs the
 * inherited logic.
 */
package app.bridge.options;

import app.api.DefaultApi;

public final class PlainInvokeOptions extends DefaultApi {
  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }
}
