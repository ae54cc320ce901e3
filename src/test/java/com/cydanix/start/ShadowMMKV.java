/*
 * Gives tests an in-memory MMKV. Each store lives in the static STORES map and is keyed by ID.
 * mmkvWithID builds a bare MMKV and points its shadow's values at that ID's map, and defaultMMKV
 * goes through it with a fixed ID. Every typed getter and putter funnels into the shared get and
 * put helpers. Each putter, remove and clear returns the real MMKV as the editor, so chained calls
 * come back to this same shadow.
 */
package com.cydanix.start;

import android.content.Context;
import android.content.SharedPreferences;
import com.tencent.mmkv.MMKV;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * MMKV keeps its stores in a native library built for the phone, which the test's JVM can't load:
 * this shadow keeps each store (one per ID, shared by every instance of that ID) in memory, for the
 * members the program calls.
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {

    private static final Map<String, Map<String, Object>> STORES = new HashMap<>();

    @RealObject private MMKV real;
    /**
     * Starts as a private empty map. Only an instance made through mmkvWithID has it swapped for
     * the shared map of its ID.
     */
    private Map<String, Object> values = new HashMap<>();

    @Implementation
    protected static String initialize(Context context) {
        // Only builds the root path from the files directory; no directory is made.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV mmkvWithID(String id, int mode) {
        // Builds the instance through the MMKV constructor that takes one long.
        MMKV mmkv = Shadow.newInstance(MMKV.class, new Class<?>[] {long.class}, new Object[] {0L});
        ShadowMMKV shadow = Shadow.extract(mmkv);
        // The first call for an ID creates an empty map, and later calls reuse it. A putString
        // through one instance is therefore read back through any other instance of that ID.
        shadow.values = STORES.computeIfAbsent(id, key -> new HashMap<>());
        return mmkv;
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        // The mode argument is ignored by mmkvWithID.
        return mmkvWithID("mmkv.default", 1);
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T defaultValue) {
        Object value = values.get(key);
        // The cast is unchecked, so a mismatched type fails at the caller. For example, after
        // putInt("k", 1), getFloat("k", 0f) unboxes an Integer as a Float and throws
        // ClassCastException. A key stored with a null value reads as the default.
        return value == null ? defaultValue : (T) value;
    }

    private SharedPreferences.Editor put(String key, Object value) {
        values.put(key, value);
        // MMKV is itself the SharedPreferences.Editor, so chained puts reach this shadow again.
        return real;
    }

    @Implementation
    protected String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected Set<String> getStringSet(String key, Set<String> defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected int getInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected long getLong(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected float getFloat(String key, float defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putString(String key, String value) {
        return put(key, value);
    }

    @Implementation
    protected SharedPreferences.Editor putStringSet(String key, Set<String> value) {
        // Stores a copy, so later changes to the caller's set don't reach the store. A null set
        // keeps the key, but the key reads back as the default.
        return put(key, value == null ? null : new HashSet<>(value));
    }

    @Implementation
    protected SharedPreferences.Editor putInt(String key, int value) {
        return put(key, value);
    }

    @Implementation
    protected SharedPreferences.Editor putLong(String key, long value) {
        return put(key, value);
    }

    @Implementation
    protected SharedPreferences.Editor putFloat(String key, float value) {
        return put(key, value);
    }

    @Implementation
    protected SharedPreferences.Editor putBoolean(String key, boolean value) {
        return put(key, value);
    }

    @Implementation
    protected SharedPreferences.Editor remove(String key) {
        values.remove(key);
        return real;
    }

    @Implementation
    protected SharedPreferences.Editor clear() {
        // Empties the shared map, so every instance of this ID sees the store emptied.
        values.clear();
        return real;
    }
}
