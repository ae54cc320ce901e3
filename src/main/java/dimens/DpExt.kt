@file:JvmName("DimensKt")

package dimens

import app.util7.ScreenUtils2

/** dp to px for the live room views: as dp2px(n), as n.dp2px() and as n.dp2px (likewise dpToPx, toPx, dp). */
fun dp2px(dp: Number): Int = ScreenUtils2.dp2px(dp)

fun dpToPx(dp: Number): Int = ScreenUtils2.dp2px(dp)

@JvmName("dp2pxOf")
fun Number.dp2px(): Int = ScreenUtils2.dp2px(this)

@JvmName("dpToPxOf")
fun Number.dpToPx(): Int = ScreenUtils2.dp2px(this)

fun Number.toPx(): Int = ScreenUtils2.dp2px(this)

val Number.dp2px: Int
    get() = ScreenUtils2.dp2px(this)

val Number.dpToPx: Int
    get() = ScreenUtils2.dp2px(this)

val Number.toPx: Int
    get() = ScreenUtils2.dp2px(this)

val Number.dp: Int
    get() = ScreenUtils2.dp2px(this)
