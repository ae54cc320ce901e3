/*
 * Parameterless bridge option: run checks owner.nativeRuntime is non-null before delegating
 * upward.
 */
package app.bridge.options;

import app.api.DefaultApi;

public final class EmptyInvokeOptions extends DefaultApi {
  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }
}
