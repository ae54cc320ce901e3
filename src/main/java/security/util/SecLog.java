/*
 * Wraps android.util.Log and prefixes every tag with a fixed component string. logNoop drops its
 * message.
 */
package security.util;

import android.util.Log;

public class SecLog {
  public static String tag(String t) {
    // For example, tag("f") yields that prefix followed by "f".
    return "SecurityComp10200303: " + t;
  }

  public static void logNoop(String tag, String msg) {
  }
  public static void logError(String tag, String msg, Throwable t) {
    Log.e(tag(tag), msg, t);
  }
  public static void logError(String tag, String msg) {
    Log.e(tag(tag), msg);
  }

  public static void logWarn(String tag, String msg) {
    Log.w(tag(tag), msg);
  }
  public static void logInfo(String tag, String msg) {
    Log.i(tag(tag), msg);
  }
}
