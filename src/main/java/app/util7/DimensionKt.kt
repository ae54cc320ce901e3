package app.util7

/**
 * Same truncation as dp2px; at density 2.0, 16.dp is 32 px.
 */
val Number.dp: Int
    get() = ScreenUtils.dp2px(this)

/** dp to px, called both as dp2px(4) and as 4.dp2px(); the same truncation as ScreenUtils.dp2px. */
fun dp2px(dpValue: Number): Int = ScreenUtils.dp2px(dpValue)

@JvmName("dp2pxAlt") fun Number.dp2px(): Int = ScreenUtils.dp2px(this)

/** Whether the context can still show UI (see AppUtils.isContextAlive). */
fun android.content.Context?.isContextAlive(): Boolean = AppUtils.isContextAlive(this)

/** Whether the fragment is still attached and usable (see AppUtils.isFragmentAlive). */
fun androidx.fragment.app.Fragment?.isFragmentAlive(): Boolean = AppUtils.isFragmentAlive(this)
