package app.route.feedback.flag

/**
 * Set while the feedback page is opened with the ban appeal ignored; reset by
 * /reset/ignore/appeal.
 */
object FeedbackFlag {
    @Volatile
    private var enabled = false

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun isEnabled(): Boolean = enabled
}
