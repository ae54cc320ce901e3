/*
 * Accepts only "#" followed by exactly 6 or 8 hex digits; null or empty gives false.
 */
package app.util8

import android.text.TextUtils

object ColorUtils {
    fun isValidColor(colorStr: String?): Boolean {
        if (TextUtils.isEmpty(colorStr)) return false
        var isMatch = false
        colorStr?.let { isMatch = Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$").matches(it) }
        return isMatch
    }
}
