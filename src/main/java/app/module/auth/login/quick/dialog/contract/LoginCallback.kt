package app.module.auth.login.quick.dialog.contract

/** The one-click dialog's two hooks; nothing in the login flow calls them. */
interface LoginCallback {
    fun onEmptyHook()
    fun onPlaceholder()
}
