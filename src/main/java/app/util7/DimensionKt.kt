package app.util7

/**
 * Same truncation as dp2px; at density 2.0, 16.dp is 32 px.
 */
val Number.dp: Int
    get() = ScreenUtils2.dp2px(this)
