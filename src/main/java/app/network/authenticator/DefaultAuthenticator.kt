package app.network.authenticator

import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import app.network.auth.TokenRefreshApi
import app.network.client.BaseClient
import app.network.client.TokenAuthenticator
import app.session.AuthSession
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * The client's token authenticator: the stored token is the Authorization header, a 401 refreshes
 * it once through the token provider and retries, and each refresh result goes to the network
 * module's token listener.
 */
class DefaultAuthenticator(
    private val apiService: BaseClient,
    tokenProvider: TokenRefreshApi?,
) : TokenAuthenticator(tokenProvider) {

    /** Epoch milliseconds at which the current token expires; 0 while unknown. */
    @Volatile
    private var expiresAt = 0L

    override val authScene: String
        get() = AuthSession.authToken.orEmpty()

    override val expiryMinutes: Long
        get() = expiresAt

    @Synchronized
    override fun refreshToken(scene: String?): String {
        val provider = tokenProvider ?: return authScene
        // The refresh call goes through the client without this authenticator, so a 401 on it
        // cannot loop back here.
        val (_, authBean) = provider.requestToken(
            scene,
            AuthSession.userId.orEmpty(),
            RetrofitProvider.getBaseOkHttpClient()
        )
        if (authBean != null) {
            val token = authBean.token
            if (!token.isNullOrEmpty()) {
                AuthSession.saveAuthToken(token)
                val minutes = authBean.tokenTime ?: 0L
                expiresAt = if (minutes > 0) System.currentTimeMillis() + minutes * 60_000L else 0L
            }
            HttpDnsManager.notifyAuth(authBean)
        }
        return authScene
    }

    override fun resetState() {
        expiresAt = 0L
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // One retry per request: a second 401 after a refresh is handed back to the caller.
        if (response.priorResponse != null) {
            return null
        }
        val token = refreshToken(null)
        if (token.isEmpty()) {
            return null
        }
        return response.request.newBuilder()
            .header("Authorization", token)
            .build()
    }
}
