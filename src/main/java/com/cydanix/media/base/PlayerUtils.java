/*
 * Stateless static helpers. The screen-on and brightness helpers take a Context and reach the
 * window through getActivity; without an activity the setters do nothing and getBrightness reads
 * the system setting. The action bar helpers pick the AppCompat support bar over the platform bar,
 * and setFullScreen only toggles that bar, leaving the status and navigation bar calls to the
 * caller. Brightness reads prefer the window override and fall back to the system value.
 */
package com.cydanix.media.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Window, screen and time helpers of the video view: the activity behind a context, its action bar,
 * status and navigation bars, screen-on flag and brightness, and the time text of the progress row.
 */
public final class PlayerUtils {

    /**
     * Private constructor: only the static methods are meant to be used.
     */
    private PlayerUtils() {
    }

    /** The activity a context wraps, or null when there is none. */
    public static Activity getActivity(Context context) {
        // Walks the getBaseContext chain; a ContextThemeWrapper around an activity yields that
        // activity, while an application context ends the loop and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActionBarVisible(Activity activity) {
        // AppCompatActivity is tested first because it is also an Activity; its bar comes from
        // getSupportActionBar.
        if (activity instanceof AppCompatActivity) {
            androidx.appcompat.app.ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            return bar != null && bar.isShowing();
        }
        ActionBar bar = activity.getActionBar();
        return bar != null && bar.isShowing();
    }

    public static void setActionBarVisible(Activity activity, boolean visible) {
        if (activity instanceof AppCompatActivity) {
            androidx.appcompat.app.ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (visible) {
                    bar.show();
                } else {
                    bar.hide();
                }
            }
            // Returns so an AppCompat activity never touches the platform bar.
            return;
        }
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            if (visible) {
                bar.show();
            } else {
                bar.hide();
            }
        }
    }

    /** Full screen hides the action bar; leaving it shows the action bar again. */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        // Only the action bar changes; status and navigation bars need hideStatusBar,
        // showStatusBar or hideNavigationBar.
        setActionBarVisible(activity, !fullScreen);
    }

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void showStatusBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideNavigationBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // ORs into the current flags so other visibility bits survive; IMMERSIVE_STICKY lets a
        // swipe show the bar briefly before it hides again.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void keepScreenOn(Context context) {
        Activity activity = getActivity(context);
        // Without an activity there is no window to flag, so the call is a no-op.
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void cancelKeepScreenOn(Context context) {
        Activity activity = getActivity(context);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static int getScreenWidth(Context context) {
        // Pixels in the current orientation, so width and height swap after rotation.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * The window's brightness on a 0..1 scale; while the window follows the system, the system
     * setting (0..255) scaled to 0..1.
     */
    public static float getBrightness(Context context) {
        Activity activity = getActivity(context);
        if (activity != null) {
            float brightness = activity.getWindow().getAttributes().screenBrightness;
            // A negative value means the window follows the system setting, so it falls through to
            // that.
            if (brightness >= 0) {
                return brightness;
            }
        }
        int system = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        // A system value of 128 gives about 0.502; if the setting is missing, the default 255
        // gives 1.0.
        return system / 255f;
    }

    /** Sets the window's brightness, 0..1. */
    public static void setBrightness(Context context, float brightness) {
        Activity activity = getActivity(context);
        if (activity != null) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Not clamped; a negative value hands brightness back to the system setting.
            params.screenBrightness = brightness;
            window.setAttributes(params);
        }
    }

    /** mm:ss, or h:mm:ss from an hour on. */
    public static String formatTime(long timeMs) {
        // Negative times clamp to 0 and sub-second parts are truncated: 65,500 ms gives 01:05, and
        // 3,725,000 ms gives 1:02:05.
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            // Locale.US keeps ASCII digits whatever the device locale.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
