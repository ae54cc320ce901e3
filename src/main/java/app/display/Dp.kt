package app.display

/**
 * Integer pixels: 16.dp at density 3 gives 48.
 */
val Number.dp
    get() = dpToPx(this)

/** The same as dp, as a call: 288.toPx(). */
fun Number.toPx(): Int = dpToPx(this)
