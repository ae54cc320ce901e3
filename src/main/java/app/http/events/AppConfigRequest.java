package app.http.events;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import app.common3.AppGlobals;

/**
 * App-level switches read from the running package and its granted permissions.
 */
public interface AppConfigRequest {

    /** The home launch-tab guide (garden) runs only in the default package. */
    static boolean isLaunchTabManageEnabled() {
        return AppGlobals.isDefaultPackage();
    }

    /** Location is fetched on start only once the user has granted a location permission. */
    static boolean shouldRequestLocation() {
        Context context = AppGlobals.getAppContext();
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
