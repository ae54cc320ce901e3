/*
 * Adds identification, timing and signing headers to every outgoing request, then passes it down
 * the chain. Device values are worked out on first use and kept in fields, while GlobalHeaders
 * values are re-read on each call. Each request gets a fresh timestamp, nonce and signature.
 */
package app.http.interceptor

import android.os.SystemClock
import app.common.util.filterPrintable
import app.common.util.isNullish
import app.common2.ApiEnvironment
import app.common2.DeviceIdentity
import app.common2.NetworkUtil
import app.config7.GlobalHeaders
import app.network.base.getConfig
import app.network.base.getContext
import app.network.base.getLogger
import app.network.client.BaseClient
import app.util7.AppUtils
import com.daltavia.base.common.utils.DeviceUtil
import com.daltavia.base.network.utils.NetPageUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

class ApiHeaderInterceptor(private val apiService: BaseClient) : Interceptor {

    private val tag = ApiHeaderInterceptor::class.java.simpleName
    /**
     * Getter, so every access reads the current headers config from apiService rather than a copy
     * taken at construction.
     */
    private val config: GlobalHeaders get() = apiService.config.version.headers

    /**
     * Cached across requests, and refilled on each call while still nullish.
     */
    private var userAgent: String? = null
    private var versionName: String? = null
    private var deviceId: String? = null
    /**
     * Read once when the interceptor is constructed and never refreshed.
     */
    private var brand: String = DeviceUtil.getBrand()
    private var osVersion: String = DeviceUtil.getOsVersion()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val startMs = SystemClock.elapsedRealtime()
        val request = chain.request()
        if (getConfig().isInspectEnabled()) {
            val url = request.url.encodedPath
            getLogger().v(tag, "intercept :: api call = $url")
        }

        if (userAgent.isNullish()) {
            userAgent = "cydanix-Android-" + DeviceUtil.getUserAgent(getContext())
        }
        if (versionName.isNullish()) {
            versionName = AppUtils.getVersionName(getContext())
        }
        if (deviceId.isNullish()) {
            // If uuid is null the DeviceId header is sent empty and the lookup is retried on the
            // next request.
            deviceId = config.uuid?.filterPrintable()
        }
        val currentTime = System.currentTimeMillis()
        // Seconds for Timestamp, milliseconds for RequestTimestampInMs; for example 12345678 ms
        // gives Timestamp 12345.
        val currentTimestamp = currentTime / 1000
        // A UUID string has four hyphens, so removing them leaves a 32-character hex nonce.
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val signStr = DeviceIdentity.sign()

        if (getConfig().isInspectEnabled()) {
            getLogger().v(tag, "intercept :: api call = ${request.url.encodedPath} signStr = $signStr")
        }

        // add appends rather than replaces, so a header the caller already set under one of these
        // names is sent twice.
        val newHeaders = request.headers.newBuilder().apply {
            add("APIKEY", config.apiKey ?: "")
            add("CODETAG", config.codeTag ?: "")
            add("CHANNEL", config.channel ?: "")
            add("MEMBERID", config.memberId ?: "")
            add("Authorization", apiService.getBaseUrl())
            add("OsVersion", osVersion)
            add("brand", brand)
            add("DeviceId", deviceId ?: "")
            add("User-Agent", userAgent ?: "")
            add("VersionName", versionName ?: "")
            add("Timestamp", currentTimestamp.toString())
            add("RequestTimestampInMs", currentTime.toString())
            add("Noncestr", nonce)
            val host = request.url.host
            add("environment", ApiEnvironment.resolve(host))
            add("RcSign", signStr)
            add("isForeground", NetworkUtil.isAppForeground().toString())
            add("refer_page", NetPageUtil.getCurrentPage())
        }.build()

        val newRequest = request.newBuilder()
            .headers(newHeaders)
            .method(request.method, request.body)
            .build()

        if (getConfig().isInspectEnabled()) {
            val url = newRequest.url.encodedPath
            // OkHttp header lookup ignores case, so this finds the Noncestr header added above.
            val uid = newRequest.headers("noncestr")
            // Measured before proceed, so the cost covers header building only, not the network
            // call.
            val ms = SystemClock.elapsedRealtime() - startMs
            getLogger().v(tag, "intercept :: inspect : url = $url, uid = $uid, cost = $ms")
        }

        return chain.proceed(newRequest)
    }
}
