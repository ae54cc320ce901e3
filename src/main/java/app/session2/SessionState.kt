package app.session2

/**
 * loggedIn and sessionFlag are nullable, so null means not yet set.
 */
object SessionState {
    var loggedIn: Boolean? = null
    var sessionFlag: Boolean? = null
    var gameTryFlag: Boolean = false
}
