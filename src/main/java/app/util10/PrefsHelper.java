/*
 * Wraps one process-wide SharedPreferences file for string reads and writes. init must run first
 * to open the file. Until then, reads log an error and return "", and writes log an error and
 * store nothing.
 */
package app.util10;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsHelper {
    /**
     * Shared static state that init sets once and that the accessors read.
     */
    public static SharedPreferences prefs;

    public static void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (prefs == null) {
            Log.e("SPHelper", "SPHelper is not initialized!");
        }

        // Only the first call opens the file, and later calls with any other context keep the
        // existing instance.
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("PLAY_LINK_SDK_SP", 0);
        }
    }


    public static String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter("", "default");
        if (prefs == null) {
            Log.e("SPHelper", "SPHelper is not initialized!");
        }
        SharedPreferences sharedPreferences = prefs;
        // A missing key and an uninitialized helper both end up returning the empty string.
        String string = sharedPreferences != null ? sharedPreferences.getString(key, "") : null;
        return string == null ? "" : string;
    }

    public static void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        if (prefs == null) {
            Log.e("SPHelper", "SPHelper is not initialized!");
        }
        SharedPreferences sharedPreferences = prefs;
        // Without init the value is dropped, and only the log line shows it.
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString(key, value).apply();
            editor.apply();
        }
    }
}
