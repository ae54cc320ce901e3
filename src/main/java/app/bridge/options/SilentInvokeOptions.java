/*
 * Parameterless bridge option; run fails on a null owner.nativeRuntime before delegating upward.
 */
package app.bridge.options;

import app.api.DefaultApi;

public final class SilentInvokeOptions extends DefaultApi {
  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }
}
