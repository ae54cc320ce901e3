/*
 * Renders a throwable as its stack trace text via Log.getStackTraceString.
 */
package briterio;

import android.util.Log;

public class DefaultThrowableFormatter implements ThrowableFormatter {
  @Override
  public String format(Throwable data) {
    return Log.getStackTraceString(data);
  }
}
