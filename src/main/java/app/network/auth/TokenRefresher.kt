/*
 * Fetches a fresh auth token by reading the stored user id and user token and posting them, with
 * the scene, as JSON to the configured authorization endpoint. The reply is turned into an
 * AuthBean paired with the HTTP status code. The call runs synchronously through execute, so it
 * blocks the caller, and an IOException from it propagates as the interface declares. Missing
 * stored credentials end the call early with no network request.
 */
package app.network.auth

import app.common.util.isNullish
import app.domain2.DomainUtil
import app.httpdns.HttpDnsManager
import app.storage2.StorageManager
import app.util7.JsonUtils
import auth.bean.AuthBean
import com.daltavia.base.network.legacy.auth.bean.AuthorizationBean
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * 使用本地保存的用户 id 与 token 请求新的鉴权 token。
 */
class TokenRefresher : TokenRefreshApi {

    private val tag: String = TokenRefresher::class.java.simpleName

    override fun requestToken(scene: String?, uid: String, client: OkHttpClient): Pair<Int, AuthBean?> {
        val userId = StorageManager.defaultStorage.getString("pre_local_user_id")
        val userToken = StorageManager.defaultStorage.getString("pre_local_user_token")
        // Without both stored values no request is made; code 0 is not an HTTP status, so it marks
        // this local failure.
        if (userId.isNullish() || userToken.isNullish()) {
            HttpDnsManager.logger.e(tag, "refreshToken :: unable to refresh token, user info is null")
            return 0 to AuthBean()
        }

        val oldToken = ""

        val url = DomainUtil.rewriteApiUrl(
            HttpDnsManager.config.server.serverUrl
        )

        // Values are interpolated into the JSON text as they are, and a null scene is sent as an
        // empty string.
        val request = Request.Builder()
            .method(
                "POST", RequestBody.create(
                    "application/json".toMediaTypeOrNull(), """
                            {
                                "code": "$userToken",
                                "id": "$userId",
                                "scene": "${scene ?: ""}"
                            }
                        """.trimIndent()
                )
            )
            // 拼接前去掉多余的 '/'
            .url("${url.trimEnd('/')}/${HttpDnsManager.config.server.authorizationApi.trimStart('/')}")
            .build()

        val response = client.newCall(request).execute()

        // Success needs a 2xx status and a non-null body.
        return if (response.isSuccessful && response.body != null) {
            val type = object : TypeToken<ResponseWrapper<AuthorizationBean>>() {}.type
            val bodyString = response.body?.string()
            HttpDnsManager.logger.i(tag, "refreshToken :: code = ${response.code}")
            val responseBean = JsonUtils.fromJson(bodyString, type) as ResponseWrapper<AuthorizationBean>?
            val responseToken = responseBean?.token ?: responseBean?.data?.token
            // A top-level token wins over data.token, and oldToken is used only when both are
            // null.
            val token = responseToken ?: oldToken

            // expired_minute is copied into tokenTime without conversion.
            val timeMillis = responseBean?.data?.expired_minute
            val authCode = responseBean?.data?.code
            HttpDnsManager.logger.i(tag, "refreshToken :: success")
            val authBean = AuthBean().apply {
                this.token = token
                tokenTime = timeMillis
                code = responseBean?.code
                this.authCode = authCode
                // The stored user token that was sent as code is kept as requestAuthCode.
                requestAuthCode = userToken
            }

            response.code to authBean
        } else {
            HttpDnsManager.logger.e(tag, "refreshToken :: failed, code = ${response.code}, response = ${response.body?.string() ?: null}")
            // Failures still return the real HTTP code, paired with an empty AuthBean.
            response.code to AuthBean()
        }
    }
}
