/*
 * initialize has an empty body, so calling it changes nothing.
 */
package im.zego.internal.screencapture;

public final class ScreenCaptureHelper {

  public static void initialize() {
    // No-op.
  }
}
