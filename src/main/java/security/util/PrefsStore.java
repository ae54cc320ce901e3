/*
 * Stores long and string values in one lazily created SharedPreferences file kept in a
 * process-wide static field. Each getter and setter obtains it through getPrefs.
 */
package security.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class PrefsStore {
  public static SharedPreferences prefs;

  public static long getLong2(String k, long def, Context c) {
    return getPrefs(c).getLong(k, def);
  }

  public static String getString2(String k, String def, Context c) {
    return getPrefs(c).getString(k, def);
  }

  public static synchronized SharedPreferences getPrefs(Context c) {
    // The Context passed on the first call picks the storage location, and later calls ignore
    // theirs.
    if(prefs == null) {
      // device-protected storage on API 24 and higher
      if (Build.VERSION.SDK_INT >= 24) {
        prefs = c.createDeviceProtectedStorageContext()
                .getSharedPreferences("aegis", Context.MODE_PRIVATE);
      } else {

        prefs = c.getApplicationContext()
                .getSharedPreferences("aegis", Context.MODE_PRIVATE);
      }
    }
    return prefs;
  }

  public static void putLong2(String k, long v, Context c) {
    // apply() writes to disk asynchronously, but the value is visible in memory at once.
    getPrefs(c).edit().putLong(k, v).apply();
  }

  public static void putString2(String k, String v, Context c) {
    getPrefs(c).edit().putString(k, v).apply();
  }
}
