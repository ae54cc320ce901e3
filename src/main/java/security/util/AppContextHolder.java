package security.util;

import android.content.Context;

public class AppContextHolder {
  public static Context appContext;

  public static Context getAppContext() {
    return appContext;
  }
  public static void setAppContext(Context context) {
    if(context == null) return;
    // The first non-null context wins; later calls never replace it.
    if(appContext != null) return;

    appContext = context.getApplicationContext();
  }

  /** The held application context (the same as getAppContext). */
  public static Context getContext() {
    return appContext;
  }

  /** Whether this is a test (debuggable) build. */
  public static boolean isTestEnv() {
    return app.common3.AppGlobals.isTestEnabled();
  }
}
