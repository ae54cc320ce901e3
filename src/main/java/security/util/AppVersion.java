/*
 * Looks up the installed version name of a package through the PackageManager of the context held
 * by AppContextHolder. Any lookup failure is logged through SecLog and yields an empty string.
 */
package security.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {
  public static final String TAG = "f";


  /**
   * Returns the version name of the given package, or an empty string if it cannot be read.
   */
  public static String getVersion(String packageName) {
    Context context = AppContextHolder.getAppContext();
    // Returns empty until setAppContext has stored a context.
    if(context == null) return "";
    String myVersionName = "";
    try {
      PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
      // versionName may itself be null if the package declares none.
      myVersionName = pi.versionName;
    } catch (PackageManager.NameNotFoundException ne) {
      SecLog.logError(TAG,"getVersion NameNotFoundException : " + ne.getMessage());
    } catch (Exception e) {
      SecLog.logError(TAG,"getVersion: " + e.getMessage());
    }
    catch (Throwable t) {
      SecLog.logError(TAG, "throwable");
    }
    return myVersionName;
  }

}
