package app.util8

import android.text.TextUtils
import oOOoOOOO.o0O_2

object ColorUtils {
    fun isValidColor(colorStr: String?): Boolean {
        if (TextUtils.isEmpty(colorStr)) return false
        var isMatch = false
        // The pattern accepts only a leading # followed by exactly six or eight hex digits.
        colorStr?.let { isMatch = o0O_2("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$").OooO0Oo(it) }
        return isMatch
    }
}
