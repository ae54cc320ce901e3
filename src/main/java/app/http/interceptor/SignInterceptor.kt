package app.http.interceptor

import app.network.base.getLogger
import app.network.client.BaseClient
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The business-sign step of the client's interceptor chain (FeatureConfig.businessSignInterceptor).
 * The server's signing rule is not part of this code base, and the local server stand-in checks no
 * signature, so requests pass on unchanged; only those of the configured base URL are logged.
 */
class SignInterceptor(private val apiService: BaseClient) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (apiService.getBaseUrl() != null) {
            getLogger().d("SignInterceptor", "intercept :: ${request.url.encodedPath}")
        }
        return chain.proceed(request)
    }
}
