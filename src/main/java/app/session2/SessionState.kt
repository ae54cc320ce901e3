/*
 * Keeps shared session state in one object: two nullable flags that stay null until set, and a
 * game-try flag that starts false.
 */
package app.session2

object SessionState {
    var loggedIn: Boolean? = null
    var sessionFlag: Boolean? = null
    var gameTryFlag: Boolean = false

    // Setter calls in the form some callers use.
    fun setLoggedIn(value: Boolean) {
        loggedIn = value
    }

    fun setSessionFlag(value: Boolean) {
        sessionFlag = value
    }

    /**
     * Renamed because the non-null property's generated setter has this same JVM signature.
     */
    @JvmName("setGameTryFlagValue")
    fun setGameTryFlag(value: Boolean) {
        gameTryFlag = value
    }
}
