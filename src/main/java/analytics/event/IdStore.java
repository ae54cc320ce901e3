/*
 * Stores identifier strings in SharedPreferences and picks the file by key: "device_id" goes to
 * the file named in the constructor, and every other key goes to the "snssdk_openudid" file.
 * Writes use apply, so they reach disk asynchronously.
 */
package analytics.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class IdStore extends DataStorage {

    public final SharedPreferences openUdidPrefs;

    public final SharedPreferences namedPrefs;

    public IdStore(Context context, String name) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }

        openUdidPrefs = context.getSharedPreferences("snssdk_openudid", 0);
        namedPrefs = context.getSharedPreferences(name, 0);
    }

    public synchronized static SharedPreferences getGlobalCachePrefs(Context context) {
        return context.getSharedPreferences("_apm_global_cache", 0);
    }

    /**
     * Removes the key only from the file getPrefs picks for it, and only if present, then lets the
     * base class run its own removal.
     */
    @Override
    public void remove2(String key) {
        SharedPreferences prefs = this.getPrefs(key);
        if (prefs != null && prefs.contains(key)) {
            this.getPrefs(key).edit().remove(key).apply();
        }

        super.remove2(key);
    }

    @Override
    public void putValue(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            SharedPreferences prefs = this.getPrefs(key);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    @Override
    public String getValue(String key) {
        SharedPreferences prefs = this.getPrefs(key);
        String value = prefs.getString(key, null);
        return value;
    }

    public final SharedPreferences getPrefs(String key) {
        return "device_id".equals(key) ? namedPrefs : openUdidPrefs;
    }
}
