/*
 * Rescales each activity's display metrics so that the screen's pixel width equals a fixed design
 * width in dp. init stores the target width and the app's original density and scaled density, and
 * keeps the scaled density current when the user changes the font size. It also registers activity
 * callbacks that apply the new metrics on creation and again just before each resume.
 * setCustomDensity reads this shared static state, so init must run first, and unInit removes both
 * callbacks.
 */
package im.zego.enjoycommon.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

public class ScreenAdaptationUtil {

    private static DisplayMetrics mAppDisplayMetrics;
    private static float mDensity;
    private static float mScaledDensity;
    /**
     * Design width in dp. It must be nonzero, because setCustomDensity divides by it.
     */
    private static float TARGET_WIDTH;
    private static ComponentCallbacks callback;
    private static Application.ActivityLifecycleCallbacks callback2;

    public static void init(Context application, float TARGET_WIDTH) {
        ScreenAdaptationUtil.TARGET_WIDTH = TARGET_WIDTH;
        mAppDisplayMetrics = application.getResources().getDisplayMetrics();
        // A zero mDensity marks the first init. The original densities and the component callback
        // are set up only on that call, and later calls keep them.
        if (mDensity == 0) {
            mDensity = mAppDisplayMetrics.density;
            mScaledDensity = mAppDisplayMetrics.scaledDensity;

            application.unregisterComponentCallbacks(callback);
            callback = new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Only the scaled density is refreshed, so the ratio scaledDensity /
                        // density in setCustomDensity follows the user's font scale.
                        mScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            };
            application.registerComponentCallbacks(callback);

        }
        ((Application) application).unregisterActivityLifecycleCallbacks(callback2);
        // Removing any earlier activity callback first means repeated init calls leave a single
        // registration, built with the latest application.
        callback2 = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                setCustomDensity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            // onActivityPreResumed is invoked only on API 29 and later. On older versions the
            // metrics are applied at creation only.
            @Override
            public void onActivityPreResumed(@NonNull Activity activity) {
                setCustomDensity(activity);
            }
        };
        ((Application) application).registerActivityLifecycleCallbacks(callback2);
    }

    public static void setCustomDensity(Activity activity) {
        // Example: a width of 1080 px and TARGET_WIDTH 360 give a density of 3.0. With an original
        // density of 2.75 and a scaled density of 3.025 (font scale 1.1), the scaled density
        // becomes 3.025 / 2.75 × 3.0 = 3.3, and densityDpi becomes 480. Called before init,
        // mAppDisplayMetrics is null and this line throws NullPointerException.
        float currentDeviceDensity = mAppDisplayMetrics.widthPixels / TARGET_WIDTH;
        float currentScaledDensity = mScaledDensity / mDensity * currentDeviceDensity;

        final DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        displayMetrics.density = currentDeviceDensity;
        displayMetrics.scaledDensity = currentScaledDensity;
        // 160 dpi corresponds to density 1.0.
        displayMetrics.densityDpi = (int) (160 * currentDeviceDensity);
    }

    /**
     * The stored densities stay set, and activities that were already adjusted keep their modified
     * metrics.
     */
    public static void unInit(Context application) {
        application.unregisterComponentCallbacks(callback);
        ((Application)application).unregisterActivityLifecycleCallbacks(callback2);
        callback = null;
        callback2 = null;
    }
}
