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
