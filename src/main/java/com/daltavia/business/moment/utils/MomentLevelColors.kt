/*
 * Maps levels 1 to 12 to fixed hex colors; any other level, including 0 or a negative one, gets
 * level 1's color.
 */
package com.daltavia.business.moment.utils

import android.graphics.Color

object MomentLevelColors {
    // 统一的级别颜色配置 (1-12级)
    private val levelColors = mapOf(
        1 to "#A0DB67",
        2 to "#68DE75",
        3 to "#4DDE93",
        4 to "#59DCE0",
        5 to "#4BC4FC",
        6 to "#548AFF",
        7 to "#7D6AFF",
        8 to "#A057FF",
        9 to "#FB53F9",
        10 to "#FF549E",
        11 to "#F0543F",
        12 to "#FFE309"
    )

    fun getColorHex(level: Int): String {
        return levelColors[level] ?: "#A0DB67" // 默认返回第一级颜色
    }

    fun getColorValue(level: Int): Int {
        // Parses the hex into an opaque ARGB int, for example #548AFF for level 6.
        return Color.parseColor(getColorHex(level))
    }
}
