package dimension

import app.util7.ScreenUtils2

/** dp to px, both as dp2px(n)/dpToPx(n) and as n.dp2px()/n.dpToPx(). */
fun dp2px(dp: Number): Int = ScreenUtils2.dp2px(dp)

fun dpToPx(dp: Number): Int = ScreenUtils2.dp2px(dp)

@JvmName("dp2pxExt")
fun Number.dp2px(): Int = ScreenUtils2.dp2px(this)

@JvmName("dpToPxExt")
fun Number.dpToPx(): Int = ScreenUtils2.dp2px(this)

/** dp to px as a Float, n.dpToPxFloat(). */
fun Number.dpToPxFloat(): Float = ScreenUtils2.dp2px(this).toFloat()

/** dp to px, as n.px (4.px is four dp in pixels). */
val Number.px: Int get() = ScreenUtils2.dp2px(this)
