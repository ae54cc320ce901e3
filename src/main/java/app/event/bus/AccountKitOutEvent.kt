package app.event.bus

/**
 * The account was signed out: dialogs subscribe to it to close themselves. Nothing in the first
 * commit posts it.
 */
class AccountKitOutEvent : BaseEvent()
