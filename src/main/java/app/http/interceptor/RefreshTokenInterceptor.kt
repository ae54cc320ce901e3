/*
 * Before each request, checks whether the client's token timeout has passed. If it has, the
 * interceptor reads HttpDnsManager.prefix synchronously and logs how long the read took. On every
 * path the request is passed on unchanged.
 */
package app.http.interceptor

import app.httpdns.HttpDnsManager
import app.network.base.getLogger
import app.network.client.BaseClient
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Token超时后, 在请求前主动同步获取Token
 */
class RefreshTokenInterceptor(private val apiService: BaseClient) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 1.判断地址 不是所有基于ApiService的都要拦截
        if (apiService.getBaseUrl() != null) {
            val requestUrl = request.url.toUrl().toString()
            // The read runs only when the URL is not the login endpoint and timeout is set
            // (greater than 0) and already behind the wall clock. For example, timeout 1000 with
            // now 5000 qualifies, while timeout 0 never does.
            if (!requestUrl.contains("auth/v1/login") && apiService.getTimeout() > 0 && apiService.getTimeout() < System.currentTimeMillis()) {
                // 异常只记录, 仍继续请求
                try {
                    getLogger().i(
                        "RefreshTokenInterceptor",
                        "3333 ${apiService.getTimeout() - System.currentTimeMillis()}"
                    )
                    val begin = System.currentTimeMillis()
                    // The value is read and discarded. Only the read and its duration matter here.
                    token
                    val end = System.currentTimeMillis()
                    getLogger().i("RefreshTokenInterceptor", "4444 ${end - begin}")
                    return chain.proceed(request)
                } catch (e: Exception) {
                    getLogger().i("RefreshTokenInterceptor", e.message.toString())
                    return chain.proceed(request)
                }
            }
        }

        // 2. 继续请求
        return chain.proceed(request)
    }


    private val token: String
        /**
         * 同步获取
         * @return token
         */
        get() = HttpDnsManager.prefix
}
