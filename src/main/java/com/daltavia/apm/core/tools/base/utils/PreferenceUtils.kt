package com.daltavia.apm.core.tools.base.utils

import android.content.Context
import android.content.SharedPreferences
import app.common3.AppGlobals

/**
 * The APM's own small key-value store (device id, user agent), kept in the app's shared
 * preferences file "apm_preferences".
 */
internal object PreferenceUtils {
    private fun prefs(): SharedPreferences? =
        AppGlobals.appContext?.getSharedPreferences("apm_preferences", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs()?.getString(key, null)

    fun putString(key: String, value: String?) {
        prefs()?.edit()?.putString(key, value)?.apply()
    }
}
