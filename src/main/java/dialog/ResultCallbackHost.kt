package dialog

/**
 * A result that a route returns at once and sets later, such as a dialog's yes or no; a callback
 * added here gets its value once it is a Boolean.
 */
interface ResultCallbackHost {
    fun addCallback(callback: (Boolean) -> Unit)
}
