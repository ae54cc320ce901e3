package app.spine

import android.content.res.Resources
import android.util.TypedValue

/**
 * Uses system display metrics, so no Context is needed. The result is truncated, so at density
 * 2.75, 1.dp() gives 2, not 3.
 */
fun Int.dp(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun Float.dp2px(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
}

/** dp to px, truncated to Int: dpToPx(16) and 16.dpToPx(). */
fun dpToPx(dp: Number): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

@JvmName("dpToPxAlt") fun Number.dpToPx(): Int = dpToPx(this)

/** dp to px without truncation. */
fun dpToPxFloat(dp: Float): Float = dp.dp2px()

/** dp to px, truncated to Int, called as dp2px(8). */
fun dp2px(dp: Number): Int = dpToPx(dp)
