/*
 * Rewrites a request URL using path mappings from HttpDnsManager.config.version.urlReplacement,
 * chosen by the request's "name" header. intercept passes that header to replaceUrl. If a URL
 * comes back, it proceeds with a rebuilt request; otherwise the original request goes on.
 * replaceUrl uses an empty string to mean "no replacement". Both mapping tables are re-read from
 * config on every access, so config changes apply to the next request.
 */
package app.http.interceptor

import android.os.SystemClock
import app.httpdns.HttpDnsManager
import app.network.base.getLogger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 替换接口地址拦截器 解决集成的模块功能和调用主程序独立对用 配置后台会有变换接口地址的情况
 * 方案就是 模块在接口header增加标识name
 * 对应后台匹配对应的配置
 * 1.配置示例    /api/sdk/skill/list0 -> /api/webfront/sdk/skill/list0
 * 2. 配置示例   /api/sdk/skill/:id      -> /api/webfront/sdk/skill/:id
 * 3. 配置示例   /info/:id.json          -> /api/sdk/chatroom/:id
 * 处理 1、2:主要就是去掉新路径前面有 老路径去掉的那部分
 */
class UrlReplacementInterceptor : Interceptor {

    private val TAG = UrlReplacementInterceptor::class.java.simpleName

    /**
     * 根据name对应替换值
     */
    private val replaceValues: Map<String, String>
        get() = HttpDnsManager.config.version.urlReplacement.replaceValues


    /**
     * 需要做特别处理的key
     */
    private val replaceKeys: Map<String, String>
        get() = HttpDnsManager.config.version.urlReplacement.replaceKeys


    /**
     * 替换URL路径格式为:id的url
     * @param oldUrl 原始url
     * @param name 请求名称
     * @return 新的url
     */
    private fun replaceUrl(oldUrl: String, name: String): String {
        if (replaceValues.isEmpty()) {
            return ""
        }
        // replaceKeys holds the old path pattern and replaceValues holds the new one, both keyed
        // by name. A name missing from replaceKeys yields no replacement.
        if (replaceKeys.containsKey(name)) {
            val keyUrl = replaceKeys[name]
            val valueUrl = replaceValues[name] ?: ""
            // 4.原地址 配置地址相同不处理 返回原地址
            if (keyUrl.equals(valueUrl) || valueUrl.isEmpty()) {
                return ""
            }
            // 5.处理包含后缀情况
            if (keyUrl!!.contains(":id") && valueUrl.contains(":id")) {
                // keyStartUrl is the text before the first ":id", for example "/api/sdk/skill/"
                // for "/api/sdk/skill/:id". The URL must contain it.
                val keySplits = keyUrl.split(":id")
                val keyStartUrl = keySplits[0]
                // 6. 原地址不是这个请求
                if (!oldUrl.contains(keyStartUrl)) {
                    return ""
                }
                // 7. 都包含后缀处理
                if (keyUrl.endsWith(":id") && valueUrl.endsWith(":id")) {
                    return oldUrl.replace(keyStartUrl, valueUrl.split(":id")[0])
                } else if (!keyUrl.endsWith(":id") && !valueUrl.endsWith(":id")) {
                    // 8. 都不包含结尾处理
                    val endUrl = keyUrl.split(":id")[1]
                    val keyUrlArray = oldUrl.split(keyStartUrl)
                    if (keyUrlArray.size < 2) {
                        return ""
                    }
                    // 分请求
                    var newUrlSB = keyUrlArray[0]
                    newUrlSB += valueUrl.split(":id")[0]
                    newUrlSB += keyUrlArray[1].replace(endUrl, valueUrl.split(":id")[1])
                    return newUrlSB
                } else if (keyUrl.endsWith(":id.json") && valueUrl.endsWith(":id")) {
                    // 9. 处理不包含结尾  包含结尾
                    val endUrl = keyUrl.split(":id")[1]
                    val keyUrlArray = oldUrl.split(keyStartUrl)
                    // 10. 检查不能因为链接变身 导致崩溃
                    if (keyUrlArray.size < 2 || endUrl != ".json") {
                        return ""
                    }
                    // 分请求
                    var newUrlSB = keyUrlArray[0]
                    newUrlSB += valueUrl.split(":id")[0]
                    newUrlSB += keyUrlArray[1].replace(endUrl, "")
                    return newUrlSB
                } else {
                    // 不处理结尾包含请求
                    return ""
                }
            } else if (!keyUrl.contains(":id") && !valueUrl.contains(":id")) {
                // 11.处理不包含请求
                return oldUrl.replace(keyUrl, valueUrl)
            }
        }
        // Reached when the name is unknown or when only one of the two patterns has ":id". When
        // neither pattern has it, the branch above replaces keyUrl in place. If keyUrl is absent,
        // that branch returns the URL unchanged.
        return ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val inspectorStart = SystemClock.elapsedRealtime()
        val request = chain.request()
        // 获取url 对应的name 根据不同name 替换对应的路径
        val replaceName = request.header("name")
        if (replaceName != null) {
            // Matching runs on the full URL string, including scheme, host and query.
            val oldUrl = request.url.toString()
            val replaceUrl = replaceUrl(oldUrl, replaceName)
            if (replaceUrl.isNotEmpty()) {
                // The name header is carried over to the new request. Request.Builder.url throws
                // IllegalArgumentException if the rewritten string is not a valid HTTP URL.
                val newRequest = request.newBuilder()
                    .url(replaceUrl)
                if (HttpDnsManager.config.debugEnabled) {
                    getLogger().v(
                        TAG,
                        "intercept :: replace $oldUrl to $replaceUrl"
                    )
                }
                return chain.proceed(newRequest.build())
            }
            if (HttpDnsManager.config.debugEnabled) {
                getLogger().e(TAG, "intercept :: unable to find replace url for $oldUrl")
            }
        }

        // 对请求指标进行记录
        if (HttpDnsManager.config.debugEnabled) {
            val url = request.url.encodedPath
            val nonce = request.headers("noncestr")
            // This runs only when no replacement happened. The cost is the monotonic time spent in
            // this interceptor before proceeding, not the network time.
            val inspectorEnd = SystemClock.elapsedRealtime() - inspectorStart
            getLogger().v(TAG, "intercept :: inspect : url = $url, uid = $nonce, cost = $inspectorEnd")
        }
        return chain.proceed(request)
    }
}
