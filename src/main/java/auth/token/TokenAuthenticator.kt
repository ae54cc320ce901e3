/*
 * Refreshes a per-user API token when OkHttp requests fail authentication, caching it in memory
 * and in StorageManager under keys built from the current user id. authenticate calls
 * refreshToken, which at most once per configured interval requests a new token under a lock,
 * stores it with its expiry and reports the result to HttpDnsManager. With a usable token, the
 * failed request is rebuilt and returned.
 */
package auth.token

import android.os.SystemClock
import app.common2.NetworkUtil
import app.httpdns.HttpDnsManager
import app.network.auth.TokenRefreshApi
import app.network.base.getLogger
import app.session.AuthSession
import app.network.client.BaseClient
import app.network.client.TokenAuthenticator as BaseTokenAuthenticator
import app.storage2.StorageManager
import auth.bean.AuthBean
import java.util.UUID
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * 用户 token 验证
 */
class TokenAuthenticator(private val apiService: BaseClient, tokenProvider: TokenRefreshApi?) : BaseTokenAuthenticator(tokenProvider) {
    var token: String? = null
    private val TAG = TokenAuthenticator::class.java.simpleName
    private var isForbidden = false
    private var tokenExpireTime: Long? = 0L
    override val authScene get() :String{
        return  readToken()
    }

    private fun timeKey() :String{
        return "mi_api_token_time_${getUserId()}"
    }

    /**
     * Clears only the in-memory state, so the next readToken reloads the saved token for the
     * current user.
     */
    override fun resetState() {
        getLogger().i(TAG, "clear :: cleared token")
        token = ""
        tokenExpireTime = 0L
        isForbidden = false
    }
    /**
     * Despite the name, yields the stored expiry from saveExpireTime, an absolute wall-clock time
     * in milliseconds.
     */
    override val expiryMinutes: Long get()=loadExpireTime()

    @Volatile
    private var lastRefreshTime = 0L

    /**
     * Both times are elapsedRealtime milliseconds: with an interval of 60000 and a last refresh at
     * 100000, the token counts as dirty only from 160001. Because lastRefreshTime starts at 0, the
     * first check is normally dirty.
     */
    private fun isTokenDirty(): Boolean {
        return SystemClock.elapsedRealtime() - lastRefreshTime > apiService.config.server.tokenRefreshInternal
    }
    override fun refreshToken(scene: String?) : String {
        tokenProvider?:let {
            getLogger().w(TAG, "refreshToken :: tokenProvider is null")
            return readToken()
        }
        if (!isForbidden && isTokenDirty()) {
            getLogger().debugReport(TAG, "refreshToken :: token is dirty, executing refresh :: ", true)
            synchronized(this) {
                // The check is repeated inside the lock so threads that waited while another
                // refreshed see the new lastRefreshTime and skip a second request.
                if ( !isForbidden && isTokenDirty()) {
                    val userId = getUserId()
                    val result =
                        try {
                            // No network, or any exception, yields code 0 with a default AuthBean,
                            // so these cases never reach the forbidden branch.
                            if (NetworkUtil.isNetworkConnected2(HttpDnsManager.context)) {
                                tokenProvider?.requestToken(
                                    scene,
                                    userId,
                                    apiService.client
                                ) ?: Pair(0, AuthBean())
                            } else {
                                Pair(0, AuthBean())
                            }
                        } catch (e: Exception) {
                            Pair(0, AuthBean())
                        }
                    val code = result.first
                    val authBean = result.second
                    // Set after every attempt, successful or not, so failures are also throttled
                    // by the refresh interval.
                    lastRefreshTime = SystemClock.elapsedRealtime()
                    if (authBean?.code == 50200) {
                        getLogger().d(TAG, "refreshToken :: synchronized : refresh : refresh fail：：50200, token = $authBean")
                        saveToken("")
                    } else {
                        if (authBean == null || authBean.token.isNullOrBlank()) {
                            if (code == 400) {
                                getLogger().w(
                                    TAG,
                                    "refreshToken :: synchronized :: refresh : request is forbidden"
                                )
                                // Forbidden is set only for a non-blank user id, and it then
                                // blocks refreshes and authenticate until resetState.
                                isForbidden = userId.isNotBlank()
                            } else {
                                "refreshToken :: synchronized : refresh : refresh failed, token is empty".also {
                                    getLogger().warnReport(TAG, it, true)
                                }
                            }
                        } else {
                            getLogger().infoReport(
                                TAG,
                                "refreshToken :: synchronized : refresh : refresh success, token = ${readToken()}",
                                true
                            )
                            saveToken(authBean.token!!)
                            // tokenTime is in minutes: 30 becomes 30 * 60 * 1000 = 1,800,000 ms
                            // added to the current wall-clock time.
                            saveExpireTime(System.currentTimeMillis() + (authBean.tokenTime!!* 60 * 1000))
                        }
                    }
                    // Runs after every locked attempt, posting the code, which may be null, and
                    // notifying with a default bean when none came back.
                    HttpDnsManager.statusLiveData.postValue(
                        authBean?.code
                    )
                    HttpDnsManager.notifyAuth(authBean ?: AuthBean());
                } else {
                    "refreshToken :: synchronized : token already be refreshed".also { getLogger().v(TAG, it) }
                }
            }
        } else {
            "refreshToken :: token is not dirty, skip refresh...".also { getLogger().w(TAG, it) }
        }
        return readToken()
    }

    private  fun tokenKey() :String{
        return "mi_api_token_${getUserId()}"
    }

    /**
     * Keeps a non-blank cached token, otherwise loads the current user's stored one, and returns
     * an empty string when nothing is found.
     */
    private  fun readToken():String {
        if (token.isNullOrBlank()) {
            token = StorageManager.defaultStorage.getString(tokenKey())
        }
        return token?:""
    }

    private  fun loadExpireTime() : Long {
        return StorageManager.defaultStorage.getLong(timeKey()).also {
            tokenExpireTime = it
        } ?:0
    }

    private fun getUserId(): String {
        return AuthSession.userId ?: ""
    }

    private  fun saveExpireTime(timeExpires:Long){
        this.tokenExpireTime = timeExpires
        StorageManager.defaultStorage.putLong(timeKey(), tokenExpireTime)
    }
    private  fun saveToken(token: String){
        this.token = token
        StorageManager.defaultStorage.putString(tokenKey(), this.token?:"")
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        refreshToken()
        if (isForbidden || readToken().isBlank()) {
            getLogger().e(TAG, "authenticate :: cant request, isForbiddenRequest = $isForbidden")
            return null
        }
        getLogger().d(TAG, "authenticate :: re call with token : url = ${response.request.url.encodedPath}")
        // Closes the failed response before the retry, ignoring any error from closing.
        runCatching {
            response.close()
        }
        // The retry gets a new nonce, a random UUID without hyphens, plus the current token, then
        // passes through the network handler's onRequest, whose result is returned.
        return response.request.newBuilder()
            .header("Noncestr", UUID.randomUUID().toString().replace("-", ""))
            .header("Authorization", readToken())
            .build().run {
                apiService.getNetworkHandler().onRequest(this)
            }
    }
}
