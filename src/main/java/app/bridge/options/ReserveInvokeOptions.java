/*
 * Parameterless bridge option: run checks the runtime reference, then calls the inherited run.
 */
package app.bridge.options;

import app.api.DefaultApi;

public final class ReserveInvokeOptions extends DefaultApi {
  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }
}
