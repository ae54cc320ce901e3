package text

/**
 * String checks shared by callers.
 */
object StringChecker {
    /** True for null or a zero-length string. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
