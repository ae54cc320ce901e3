package util

/** The tree's isNullish (app.common.util), under the name these callers import. */
fun String?.isNullish(): Boolean = app.common.util.isNullish(this)

@JvmName("isNullishValue")
fun isNullish(value: String?): Boolean = app.common.util.isNullish(value)
