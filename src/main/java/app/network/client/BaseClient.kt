/*
 * Holds a client config and an optional token provider, and keeps two separate NetworkInspector
 * collections: one for application interceptors, the other for network interceptors, report
 * callbacks and common headers. Subclasses supply the OkHttpClient, base URL and timeout.
 */
package app.network.client

import app.config7.ClientConfig
import app.network.auth.TokenRefreshApi
import app.network.inspector.NetworkHook
import app.network.inspector.NetworkInspector
import app.report2.ReportCallback
import network.interceptor.NetworkInterceptor
import okhttp3.OkHttpClient

/**
 * BaseClient 是构建 HTTP 客户端的基础类。
 *
 * 主要功能包括：
 * - 持有客户端配置与 token 提供者。
 * - 维护两组拦截器：[networkInterceptors] 与 [interceptors]。
 * - 提供获取公共请求头及已保存的拦截器的方法。
 *
 * 子类需提供 [client]、基础地址与超时时间。
 */
abstract class BaseClient(
    val config: ClientConfig,
    val tokenProvider: TokenRefreshApi?
) {
    /**
     * 网络拦截器及检查回调的集合，同时保存公共请求头。
     */
    private val networkInterceptors = NetworkInspector()

    /**
     * 拦截器集合。
     */
    private val interceptors = NetworkInspector()

    /**
     * 添加拦截器。
     * @param decorator [NetworkInterceptor] 实例
     */
    fun addIntercept(decorator: NetworkInterceptor) {
        interceptors.addDecorator(decorator)
    }
    /**
     * 添加网络拦截器。
     * @param decorator [NetworkInterceptor] 实例
     */
    fun addNetworkIntercept(decorator: NetworkInterceptor) {
        networkInterceptors.addDecorator(decorator)
    }

    /**
     * 添加网络检查回调。
     * @param inspector [ReportCallback] 实例
     */
    fun addInterceptor(inspector: ReportCallback) {
        // Despite its name, this adds a report callback to the network collection, not to
        // interceptors.
        networkInterceptors.addInspector(inspector)
    }

    abstract val client: OkHttpClient

    abstract fun getBaseUrl(): String

    abstract fun getTimeout(): Long

    /**
     * Headers come only from the network collection.
     */
    fun getHeaders(): Map<String, String> =
        networkInterceptors.getHeaders()

    fun getNetworkHandler(): NetworkHook =
        networkInterceptors

    /**
     * Returns the same instance as getNetworkHandler, just not narrowed to NetworkHook.
     */
    fun getNetworkInterceptorList() =
        networkInterceptors

    fun getInterceptorList() =
        interceptors
}
