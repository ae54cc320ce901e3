package lib.pay.core.manager

/**
 * Whether a purchase dialog is on screen; each purchase dialog clears it when it is dismissed.
 */
object PayDialogManager {

    @Volatile
    var isShowing: Boolean = false

    fun setDialogShowing(showing: Boolean) {
        isShowing = showing
    }
}
