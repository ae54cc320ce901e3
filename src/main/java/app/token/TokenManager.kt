/*
 * Obtains an upload token from three sources in turn: the in-memory `token` field, a JSON copy
 * kept in PrefsStore, and a signed GET request to the configured token server. fetchToken puts
 * channel, device id, version and a millisecond timestamp in the query, adds an MD5 of their
 * concatenation as `sign`, and sends CODETAG and MEMBERID headers. It uses the shared client,
 * whose timeouts are all 15 seconds, and writes each successfully parsed result to prefs.
 * getValidToken and refreshToken are the only writers of the shared `token` field. The network
 * path blocks the calling thread.
 */
package app.token

import app.apm.ApmSdk
import app.apm.getApm
import app.domain2.DomainUtil
import app.util6.Md5Utils
import app.util6.NetworkUtils
import app.util6.PrefsStore
import com.google.gson.Gson
import com.daltavia.apm.core.reporter.upload.token.TokenResult
import com.daltavia.base.common.utils.DeviceUtil
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.UUID
import java.util.concurrent.TimeUnit

object TokenManager {

    val TAG = TokenManager::class.java.simpleName

    // 全局token缓存，用于临时存放token信息
    var token: TokenResult? = null
    // 随机标识符
    val nonce: String = UUID.randomUUID().toString().replace("-", "")

    // 单例httpclient
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS) // 连接超时
        .callTimeout(15, TimeUnit.SECONDS)    // 整个请求调用超时
        .readTimeout(15, TimeUnit.SECONDS)    // 读取数据超时
        .writeTimeout(15, TimeUnit.SECONDS)   // 写入数据超时
        .build()

    // 如果网络在线，联网获取token
    fun fetchToken(): TokenResult? {

        // 如果网络已断开，则跳过请求
        if (!NetworkUtils.isNetworkConnected(ApmSdk.appContext)) {
            // Offline returns null without touching the field or the prefs copy, so getValidToken
            // ends with null.
            return null
        }

        try {
            // 检查是否http开头
            if (!getTokenServerUrl().startsWith("http")) {
                // Both http and https URLs pass this prefix check; any other scheme is logged and
                // gives null before any parameters are built.
                getApm().e(TAG, "updateToken :: error, url must start with http, url = ${getTokenServerUrl()}")
                return null
            }

            // 构造token请求带的query参数
            val appId = getChannel()
            val deviceId = DeviceUtil.getDistinctId(ApmSdk.appContext)
            val versionId = getCodeTag()
            val timestamp = System.currentTimeMillis()
            // The pieces are joined with no separator in this fixed order, and the same timestamp
            // goes into the query, so the server can recompute the hash. Example: channel "a",
            // device "d", version "1", timestamp 5000 gives "ad15000".
            val signSource = "$appId$deviceId$versionId$timestamp"
            val signature = Md5Utils.md5(signSource)
            // The configured URL goes through DomainUtil.rewriteApiUrl first. toHttpUrl throws
            // IllegalArgumentException on a malformed URL, and the catch below turns that into
            // null.
            val requestUrl = DomainUtil.rewriteApiUrl(getTokenServerUrl()).toHttpUrl()
                .newBuilder()
                .addQueryParameter("channel", appId)
                .addQueryParameter("device_id", deviceId)
                .addQueryParameter("version", versionId)
                .addQueryParameter("timestamp", timestamp.toString())
                .addQueryParameter("sign", signature)
                .build()
            getApm().i(TAG, "updateToken :: start : url = $requestUrl")

            // 构造token请求带的header参数
            val headers: Headers = Headers.Builder()
                .add("CODETAG", getCodeTag())
                .add("MEMBERID", getUserId())
                .build()

            // 同步请求token
            val request: Request = Request.Builder()
                .get()
                .url(requestUrl)
                .headers(headers)
                .build()
            // execute() is synchronous and waits up to the 15-second call timeout. An IOException
            // from it lands in the catch below.
            val response: Response = httpClient.newCall(request).execute()

            // 处理请求结果
            return response.use { if (response.isSuccessful) {
                // `use` closes the response in both branches. The parsed token is stored in prefs
                // without an expiry check; validity is judged later by the caller through isValid.
                val token = Gson().fromJson(response.body?.string(), TokenResult::class.java)
                // 将token缓存
                PrefsStore.putString("aliyun_token_key", Gson().toJson(token))
                getApm().infoReport(TAG, "updateToken :: success", true)
                token
            } else {
                // A non-2xx response is only logged. The prefs copy and the field keep their
                // previous values.
                getApm().i(TAG, "updateToken :: failed, code = ${response.code}, msg = ${response.message}")
                null
            } }
        } catch (exp: Exception) {
            // Any failure, whether network, URL or JSON parsing, ends as null instead of
            // propagating.
            getApm().e(TAG, "updateToken :: error, exp = ${exp.message}")
            exp.printStackTrace()
            return null
        }
    }

    // 判断token是否在有效期
    fun isValid(token: TokenResult?): Boolean {
        // 校验token是否有效
        if (token == null) {
            return false
        }
        token.expiration?.let {
            // Expiration is compared in seconds: the current milliseconds divided by 1000 must be
            // strictly smaller. Example: expiration 1000 at 999500 ms gives 999 (valid); at
            // 1000000 ms it gives 1000 (expired).
            return it > System.currentTimeMillis() / 1000
        }
        // A token without an expiration is never valid.
        return false
    }

    // 从缓存加载token
    fun loadCachedToken(): TokenResult? {
        // 读取缓存
        val cachedTokenJson = PrefsStore.getString("aliyun_token_key")
        // A missing key gives null. JSON that fails to parse is also swallowed into null.
        cachedTokenJson?.let { tokenJson ->
            // 解析json字符串为TokenResult对象
            return try {
                Gson().fromJson(tokenJson, TokenResult::class.java)
            } catch (exp: Exception) {
                null
            }
        }
        return null
    }

    // 获取渠道ID
    fun getChannel(): String {
        return ApmSdk.config.channel
    }

    // 获取用户ID
    fun getUserId(): String {
        return ApmSdk.config.userId
    }

    /**
     * Tries the field, then the prefs copy, then the network, stopping at the first valid token.
     * Each step overwrites `token`, so after a failed chain the field holds the last source's
     * result, expired or null.
     */
    fun getValidToken(): TokenResult? {
        if (isValid(token)){
            getApm().i(TAG, "getValidToken :: token from field")
            return token
        }

        token = loadCachedToken()
        if (isValid(token)){
            getApm().i(TAG, "getValidToken :: token from sp")
            return token
        }

        token = fetchToken()
        if (isValid(token)){
            getApm().i(TAG, "getValidToken :: token from network")
            return token
        }

        return null
    }

    // 请求token服务端URL
    fun getTokenServerUrl(): String {
        return ApmSdk.config.uploader.tokenServerUrl
    }

    // 获取版本标签
    fun getCodeTag(): String {
        return ApmSdk.config.codeTag
    }

    /**
     * Goes to the network unconditionally, skipping the field and prefs checks. On failure it
     * keeps the old field and returns it, so the result may be expired or null.
     */
    fun refreshToken(): TokenResult? {
        val refreshToken = fetchToken()
        if (refreshToken != null) {
            token = refreshToken
            getApm().i(TAG, "refreshToken :: success")
        }
        return token
    }
}
