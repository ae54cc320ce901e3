/*
 * Builds the OkHttp pieces a client needs: a token authenticator and the ordered list of
 * application interceptors. getDefaultInterceptors reads feature flags from
 * HttpDnsManager.config.version once per call and adds a new interceptor for each enabled feature.
 * Flag changes therefore only reach lists built afterwards. The order of the list is the order
 * OkHttp runs the interceptors on a request, and DispatchInterceptor always comes last.
 */
package app.http.interceptor

import app.httpdns.HttpDnsManager
import app.network.base.getLogger
import app.network.auth.TokenRefreshApi
import auth.token.TokenAuthenticator as DefaultAuthenticator
import app.network.client.BaseClient
import app.network.client.TokenAuthenticator
import app.network.inspector.NetworkInspector
import okhttp3.Interceptor

/**
 * 拦截器
 */
object InterceptorFactory {

    private val TAG = "InterceptorFactory"

    /**
     * 创建Token授权器
     */
    fun createAuthenticator(apiService: BaseClient, tokenProvider: TokenRefreshApi?): TokenAuthenticator {
        getLogger().d(TAG, "getDefaultAuthenticator ::")

        // Returns the imported auth.token implementation, typed as the client-side
        // TokenAuthenticator. A null tokenProvider is passed through as is.
        return DefaultAuthenticator(apiService, tokenProvider)
    }

    /**
     * 默认拦截器
     */
    fun getDefaultInterceptors(dispatcher: NetworkInspector, apiService: BaseClient): List<Interceptor> {
        getLogger().d(TAG, "getDefaultInterceptors ::")

        // The order of the adds below is the execution order. With every flag off the list still
        // holds DispatchInterceptor, so it is never empty. With every flag on it holds eight
        // entries.
        val newInterceptorList = ArrayList<Interceptor>()
        // 添加支持功能拦截器
        if (HttpDnsManager.config.version.globalHeaders.enabled) {
            getLogger().i(TAG, "newInterceptorList :: enable GlobalHeaders")
            newInterceptorList.add(ApiHeaderInterceptor(apiService))
        }
        if (HttpDnsManager.config.version.urlReplacement.enabled) {
            getLogger().i(TAG, "newInterceptorList :: enable UrlReplacement")
            newInterceptorList.add(UrlReplacementInterceptor())
        }
        if (HttpDnsManager.config.version.fieldEncryption.enabled) {
            getLogger().i(TAG, "newInterceptorList :: enable FieldEncryption")
            newInterceptorList.add(FormEncryptInterceptor())
        }
        if (HttpDnsManager.config.version.refreshTokenEnabled) {
            newInterceptorList.add(RefreshTokenInterceptor(apiService))
        }
        if (HttpDnsManager.config.version.businessSignEnabled) {
            getLogger().i(TAG, "newInterceptorList :: enable BusinessSignInterceptor")
            newInterceptorList.add(SignInterceptor(apiService))
        }
        if (HttpDnsManager.config.version.dynamicHostEnabled) {
            getLogger().i(TAG, "newInterceptorList :: enable DynamicHostInterceptor")
            newInterceptorList.add(DynamicHostInterceptor())
        }
        if (HttpDnsManager.config.version.hostSwitch.enabled) {
            getLogger().i(TAG, "newInterceptorList :: enable HostSwitch")
            newInterceptorList.add(HostSwitchInterceptor())
        }
        newInterceptorList.add(DispatchInterceptor(dispatcher))

        return newInterceptorList
    }
}
