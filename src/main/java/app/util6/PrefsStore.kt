package app.util6

import android.content.SharedPreferences
import app.apm.ApmSdk

/**
 * Lazily opens one private SharedPreferences file from ApmSdk.appContext and reads or writes
 * strings in it. Until a context is set, reads return null and writes are dropped.
 */
object PrefsStore {

    private var preferences: SharedPreferences? = null

    fun getPreferences(): SharedPreferences? {
        if (preferences == null && ApmSdk.appContext != null) {
            synchronized(this) {
                if (preferences == null) {
                    preferences = ApmSdk.appContext?.getSharedPreferences("telnolio_remote_preferences", 0)
                }
            }
        }
        return preferences
    }

    fun getString(key: String): String? {
        // A missing key yields an empty string rather than null.
        return getPreferences()?.getString(key, "")
    }

    fun putString(key: String, s: String?) {
        getPreferences()?.edit()?.apply {
            putString(key, s)
            apply()
        }
    }

}
