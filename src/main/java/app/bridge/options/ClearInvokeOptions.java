/*
 * Parameterless bridge option whose run guards owner.nativeRuntime, then delegates to the
 * inherited run.
 */
package app.bridge.options;

import app.api.DefaultApi;

public final class ClearInvokeOptions extends DefaultApi {
  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }
}
