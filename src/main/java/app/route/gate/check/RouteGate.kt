package app.route.gate.check

/**
 * Whether a big (full-screen) dialog is showing, asked through /check/big_dialog/showing before
 * another popup is opened.
 */
object RouteGate {
    @Volatile
    private var enabled = false

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun isEnabled(): Boolean = enabled
}
