@file:JvmName("DisplayKt")

package display

import app.util7.ScreenUtils2

/** dp to px, as n.dp2px() and as dpToPx(n). */
fun Number.dp2px(): Int = ScreenUtils2.dp2px(this)

fun dpToPx(dp: Number): Int = ScreenUtils2.dp2px(dp)
