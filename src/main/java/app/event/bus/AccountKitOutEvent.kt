package app.event.bus

/**
 * The account was signed out: dialogs subscribe to it to close themselves. Nothing in the first
 * commit posts it. isOut tells whether the account was put out (the dialogs close only then).
 */
class AccountKitOutEvent(val isOut: Boolean = true) : BaseEvent() {
    fun isKitOut(): Boolean = isOut
}
