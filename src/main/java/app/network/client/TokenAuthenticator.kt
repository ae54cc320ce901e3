/*
 * Abstract OkHttp Authenticator holding an optional token provider; subclasses define the scene,
 * expiry minutes, token refresh and state reset.
 */
package app.network.client

import app.network.auth.TokenRefreshApi
import okhttp3.Authenticator

/**
 * 基于 token 刷新的 OkHttp 鉴权器基类。
 */
abstract class TokenAuthenticator(
    val tokenProvider: TokenRefreshApi?,
) : Authenticator {

    abstract val authScene: String

    abstract val expiryMinutes: Long

    abstract fun refreshToken(scene: String? = null): String

    abstract fun resetState()
}
