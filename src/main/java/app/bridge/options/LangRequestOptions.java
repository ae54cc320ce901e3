/*
 * RequestOptions variant with a final run; it inherits the withCredentials and lang parsing,
 * including the "en" default.
 */
package app.bridge.options;

public final class LangRequestOptions extends RequestOptions {
  @Override
  public final void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }
}
