/*
 * Chains interceptors over each request and response and reports request starts, JSON responses
 * and failures to registered callbacks. onRequest and onResponse pass the value through the
 * decorators in the order they were added and return the final result. Start notices and response
 * parsing run on a thread pool, so callback work does not hold up the call. Non-blank request
 * headers are kept in a shared map that getHeaders exposes. Failures are reported on the caller's
 * thread.
 */
package app.network.inspector

import app.httpdns.HttpDnsDefaults
import app.report2.ReportCallback
import app.util7.JsonUtils
import network.interceptor.NetworkInterceptor
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * 网络数据采集器
 *
 * - 支持多使用者，可以同时拥有多个钩子，执行顺序为添加顺序
 * - 惰性回调请求和响应，异步执行，确保不影响主流程
 *
 */
class NetworkInspector : NetworkHook() {

    private val tag: String = NetworkInspector::class.java.simpleName

    /**
     * A cached pool creates threads as needed, so queued callbacks never wait behind one another.
     */
    private val executor = Executors.newCachedThreadPool()
    private val decorators = CopyOnWriteArrayList<NetworkInterceptor>()
    private val inspectors = CopyOnWriteArrayList<ReportCallback>()
    /**
     * A later request overwrites the value for the same header name, and entries are never
     * removed.
     */
    private val savedHeaders = ConcurrentHashMap<String, String>()

    /**
     * 添加钩子
     */
    fun addDecorator(decorator: NetworkInterceptor) {
        decorators.add(decorator)
    }

    /**
     * 添加分析器
     */
    fun addInspector(inspector: ReportCallback) {
        inspectors.add(inspector)
    }

    /**
     * 获取已保存的请求头
     */
    fun getHeaders(): Map<String, String> = savedHeaders

    /**
     * 通知请求开始
     */
    private fun notifyInspectors(uid: String, url: HttpUrl) {
        inspectors.forEach { it.onStart(uid, url) }
    }

    /**
     * 解析响应数据
     */
    private fun dispatchResponse(request: Request, response: Response, body: String, resultResponse: Response) {
        // Logs the whole body at verbose level.
        HttpDnsDefaults.config.v(tag, "dispatchResponse :: url = ${request.url.encodedPath} : content-type = ${response.header("content-type")}, code = ${response.code}, body = $body")
        //notify response
        val jsonData = JsonUtils.toJsonObject(body)
        // When the body cannot be turned into a JSON object, no inspector is called and only an
        // error is logged.
        if (jsonData != null) {
            inspectors.forEach {
                // HTTP code and message come from the decorated response. Business code, error and
                // data come from the body, and a missing "code" gives 0.
                it.onResponse(
                    getNonce(request),
                    cleanUrl(request.url),
                    resultResponse.code,
                    resultResponse.message,
                    jsonData.optInt("code", 0),
                    jsonData.optString("error"),
                    jsonData.optJSONObject("data")
                )
            }
        } else {
            HttpDnsDefaults.config.e(tag, "dispatchResponse :: detach irregular response body from ${request.url}")
        }
    }

    /**
     * 在请求初始化前调用此方法，以获取可被外部适配器处理的请求实例
     */
    override fun onRequest(request: Request): Request {
        // Each decorator receives the previous decorator's result, starting from the original
        // request; with no decorators tmp stays null.
        val tmp = decorators.fold(null as Request?) { acc, decorator ->
            return@fold decorator.onRequest(acc ?: request)
        }
        val result = tmp ?: request
        // The uid comes from the original request's Noncestr header, while the reported URL comes
        // from the decorated request.
        val uid = getNonce(request)
        val url = cleanUrl(result.url)
        executor.execute { notifyInspectors(uid, url) }
        //提取header日志
        request.headers.names().forEach {
            // Headers are read from the original request. For a repeated name, header() returns
            // the last value.
            val header = request.header(it) ?: return@forEach
            if (header.isBlank()) return@forEach
            savedHeaders[it] = header
        }
        return tmp ?: request
    }

    /**
     * 处理响应，并异步分发 JSON 响应体
     */
    override fun onResponse(request: Request, response: Response): Response {
        // Same rule as onRequest: decorators are chained in order, and the original is
        // used when there are none.
        val tmp = decorators.fold(null as Response?) { acc, decorator ->
            return@fold decorator.onResponse(acc ?: response)
        } ?: response
        response.header("content-type")?.also {
            if (it.startsWith("application/json")) {
                //dispatch response
                val body = response.peekBody(Int.MAX_VALUE.toLong()).string()
                // The content-type check runs on the undecorated response and is case-sensitive,
                // so "application/json; charset=utf-8" matches.
                executor.execute { dispatchResponse(request, response, body, tmp) }
            }
        }
        return tmp
    }

    override fun onFailure(request: Request, t: Throwable) {
        // Decorators are not applied here, and inspectors run on the calling thread.
        inspectors.forEach { it.onFailure(getNonce(request), cleanUrl(request.url), t) }
    }

    fun cleanUrl(url: HttpUrl): HttpUrl {
        val builder = url.newBuilder()
        return builder.build()
    }

    /**
     * A request without a Noncestr header gets an empty string as its uid.
     */
    fun getNonce(request: Request) = request.header("Noncestr") ?: ""
}
