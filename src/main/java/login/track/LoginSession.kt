/*
 * Process-wide mutable login state; clearAccessToken resets only the token.
 */
package login.track

object LoginSession {
    var accessToken: String? = null
    var sessionId: String? = null
    var userId: String? = null

    fun clearAccessToken() {
        accessToken = null
    }
}
