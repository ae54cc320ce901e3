/*
 * Parameterless bridge option: run requires owner.nativeRuntime to be non-null, then runs the
 * inherited logic.
 */
package app.bridge.options;

import app.api.DefaultApi;

public final class BaseInvokeOptions extends DefaultApi {
  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }
}
