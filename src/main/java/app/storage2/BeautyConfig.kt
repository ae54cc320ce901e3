/*
 * Wraps the default StorageManager store in a single Prefs object, and all ten accessors return
 * that same object. Prefs takes a function rather than a store, so each call reads
 * StorageManager.defaultStorage again and uses whatever store it holds at that moment. Typed
 * getters fall back to the given default, or to 0, false or null when none is given.
 */
package app.storage2

import app.storage.kv.KeyValueStore

/**
 * The app's key-value settings as the pages read and write them (BeautyConfig.prefs().getString(key,
 * default), getInstance().put(key, true), ...): every accessor is the default store of
 * StorageManager.
 */
object BeautyConfig {

    /** The calls the pages make, on the store it wraps. */
    class Prefs(private val store: () -> KeyValueStore) {

        /**
         * The default applies only when the store returns null for the key. A stored empty string
         * is returned as is.
         */
        @JvmOverloads
        fun getString(key: String, defaultValue: String? = null): String? =
            store().getString(key) ?: defaultValue

        fun getStringOrNull(key: String): String? = store().getString(key)

        fun putString(key: String, value: String?) = store().putString(key, value)

        @JvmOverloads
        fun getInt(key: String, defaultValue: Int = 0): Int = store().getInt(key, defaultValue)

        fun putInt(key: String, value: Int?) = store().putInt(key, value)

        @JvmOverloads
        fun getLong(key: String, defaultValue: Long = 0): Long = store().getLong(key, defaultValue)

        fun putLong(key: String, value: Long?) = store().putLong(key, value)

        @JvmOverloads
        fun getFloat(key: String, defaultValue: Float = 0f): Float = store().getFloat(key, defaultValue)

        fun putFloat(key: String, value: Float?) = store().putFloat(key, value)

        @JvmOverloads
        fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = store().getBoolean(key, defaultValue)

        /**
         * Same as getBoolean with false as the default, as is readBoolean.
         */
        fun getBooleanConfig(key: String): Boolean = getBoolean(key)

        fun readBoolean(key: String): Boolean = getBoolean(key)

        fun putBoolean(key: String, value: Boolean?) = store().putBoolean(key, value)

        /** Stores the value under its own type (a String for anything else). */
        fun put(key: String, value: Any?) {
            // For example, put("k", 5) stores an Int, put("k", 2.5) stores the String "2.5"
            // because it is a Double, and put("k", null) removes the key.
            when (value) {
                null -> store().remove(key)
                is Boolean -> store().putBoolean(key, value)
                is Int -> store().putInt(key, value)
                is Long -> store().putLong(key, value)
                is Float -> store().putFloat(key, value)
                else -> store().putString(key, value.toString())
            }
        }

        /**
         * Alias of put, so a null value removes the key here too.
         */
        fun save(key: String, value: Any?) = put(key, value)

        fun remove(key: String): Boolean = store().remove(key)
    }

    /**
     * The lambda defers the store lookup to each call instead of fixing it when the object
     * initialises.
     */
    private val prefs = Prefs { StorageManager.defaultStorage }

    @JvmStatic fun prefs(): Prefs = prefs
    @JvmStatic fun prefsAlt(): Prefs = prefs
    @JvmStatic fun getPreferences(): Prefs = prefs
    @JvmStatic fun sharedPreferences(): Prefs = prefs
    @JvmStatic fun getInstance(): Prefs = prefs
    @JvmStatic fun instance(): Prefs = prefs
    @JvmStatic fun userInstance(): Prefs = prefs
    @JvmStatic fun get(): Prefs = prefs
    @JvmStatic fun getConfig(): Prefs = prefs
    @JvmStatic fun getStore(): Prefs = prefs
}
