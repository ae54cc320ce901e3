package prefs

import app.util6.PrefsStore

/** Flags kept in the app's preferences (PrefsStore's file); before the preferences exist, reads give the default. */
object PrefUtils {

    fun getInstance(): PrefUtils = this

    fun putValue(key: String, value: Boolean) {
        PrefsStore.getPreferences()?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        PrefsStore.getPreferences()?.getBoolean(key, defaultValue) ?: defaultValue
}
