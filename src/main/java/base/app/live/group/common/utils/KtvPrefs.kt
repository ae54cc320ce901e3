package base.app.live.group.common.utils

import android.content.Context

/**
 * The KTV panel's small settings kept on the device, and the screen width it sizes its window by.
 */
object KtvPrefs {
    private const val NAME = "ktv_prefs"

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getString(context: Context, key: String): String? =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "")

    fun putString(context: Context, key: String, value: String?) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
