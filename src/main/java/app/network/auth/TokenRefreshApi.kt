package app.network.auth

import auth.bean.AuthBean
import java.io.IOException
import okhttp3.OkHttpClient

/**
 * Token provider for the client.
 */
interface TokenRefreshApi {
    /**
     * Requests a new token.
     *
     * @param scene   the scene sent with the request
     * @param uid     the account ID
     * @param client  the client that executes the request
     * @return        the response code paired with the resulting [AuthBean]
     */
    @Throws(IOException::class)
    fun requestToken(scene: String?, uid: String, client: OkHttpClient): Pair<Int, AuthBean?>
}
