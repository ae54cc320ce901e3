package app.http.events;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import app.common3.AppGlobals;
import app.config8.MarketConfig;

/**
 * App-level switches read from the running package and its granted permissions.
 */
public interface AppConfigRequest {

    /** The home launch-tab guide (garden) runs only in the default package. */
    static boolean isLaunchTabManageEnabled() {
        return AppGlobals.INSTANCE.isDefaultPackage();
    }

    /** Location is fetched on start only once the user has granted a location permission. */
    static boolean shouldRequestLocation() {
        Context context = AppGlobals.INSTANCE.getAppContext();
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    static String getAppName() {
        return MarketConfig.INSTANCE.getAppName();
    }
}
