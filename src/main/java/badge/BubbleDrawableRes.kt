package badge

/**
 * How the home tabs show their unread badge: with its count, or as a dot alone.
 */
object BubbleDrawableRes {

    fun isDotOnlyMode(): Boolean = false
}
