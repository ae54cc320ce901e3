/*
 * Makes one vibration on the default vibrator and picks the system API by OS level. It returns
 * quietly when no vibrator can be found.
 */
package app.util10;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;


import kotlin.jvm.internal.Intrinsics;

public final class VibrationHelper {


    public static void vibrate(Context context, long durationMillis, int amplitude) {
        Intrinsics.checkNotNullParameter(context, "context");
        Vibrator vibrator = null;
        // From API 31 the vibrator comes from VibratorManager; earlier releases use the "vibrator"
        // service directly.
        if (Build.VERSION.SDK_INT >= 31) {
            Object systemService = context.getSystemService("vibrator_manager");
            VibratorManager vibratorManager = systemService instanceof VibratorManager ? (VibratorManager) systemService : null;
            if (vibratorManager != null) {
                vibrator = vibratorManager.getDefaultVibrator();
            }
        } else {
            Object systemService2 = context.getSystemService("vibrator");
            if (systemService2 instanceof Vibrator) {
                vibrator = (Vibrator) systemService2;
            }
        }
        // Devices without vibration hardware, or a service of an unexpected type, end the call
        // here without error.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // The amplitude is clamped to 1..255, so 0 or -1 becomes 1 and 300 becomes 255.
            vibrator.vibrate(VibrationEffect.createOneShot(durationMillis, Math.max(1, Math.min(amplitude, 255))));
        } else {
            // Before API 26 there is no amplitude control, so only the duration is used.
            vibrator.vibrate(durationMillis);
        }
    }
}
