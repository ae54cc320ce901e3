package com.cydanix.ninepatch

import android.graphics.Color

/**
 * A chat bubble's text colour: the bubble's own colour from its json, else the default colour of
 * the view it is bound to, else white.
 */
class ChatBubbleSetting {
    private var textColorStr: String? = null
    private var defaultTextColorStr: String? = null

    fun getTextColorStr(): String? = textColorStr

    fun setTextColorStr(color: String?) {
        textColorStr = color
    }

    fun setDefaultTextColorStr(color: String?) {
        defaultTextColorStr = color
    }

    val textColor: Int
        get() = parse(textColorStr) ?: parse(defaultTextColorStr) ?: Color.WHITE

    private fun parse(color: String?): Int? {
        if (color.isNullOrEmpty()) return null
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
