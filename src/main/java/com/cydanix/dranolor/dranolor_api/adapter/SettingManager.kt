package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context

/**
 * The live room's local settings, kept in SharedPreferences.
 */
object SettingManager {
    /** The chat list's message cap; "-1" keeps every message. */
    const val SAVE_MODEL = "save_model"

    private const val PREFS = "live_settings"

    fun getALiteSettings(context: Context, key: String): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "-1") ?: "-1"
}
