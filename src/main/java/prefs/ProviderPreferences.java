package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the named preferences file of the monitor.
 */
public class ProviderPreferences {

    public static SharedPreferences open(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
