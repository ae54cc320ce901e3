package auth

import app.session.AuthSession

/** The signed-in member's auth token, for pages that put it in a URL. */
object AuthTokenProvider {
    @JvmStatic
    fun getToken(): String? = AuthSession.getToken()
}
