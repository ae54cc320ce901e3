/*
 * Wraps an Android WebView inside a ConstraintLayout, with a chained setup API and lifecycle
 * handling. A caller may first set an appbar or loading view, then calls build() to create the
 * WebView and, when no loading view was given, a centred default one. After build() the caller
 * applies settings, clients and JavaScript bridges, then loads pages. loadURL and postURL rewrite
 * each URL through DomainUtil, remember it, and notify the monitoring and analytics hooks before
 * the WebView loads it. callJSMethod and evaluateJavascript post script calls to the WebView's
 * queue, and lifecycle events pause, resume or tear down the WebView once this is registered as an
 * observer.
 */
package com.daltavia.feature.webview.view

import com.daltavia.feature.webview.R

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.common.util.isNullish
import app.domain2.DomainUtil
import app.res2.WebViewManager
import app.res2.logger
import com.taltalor.hybrid.webview.HybridMonitorManager
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.daltavia.core.uikit.view.UiKitLoadingView

class MiWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs), LifecycleObserver {

    // 当前页面加载的 url
    private var loadUrl: String? = null

    /**
     * Returns the rewritten URL from the latest loadURL or postURL call, or null if neither has
     * run.
     */
    fun getURL(): String? = loadUrl

    // 当前页面加载的 http url
    private var loadHttpUrl: String? = null

    /**
     * Only updated when the rewritten URL starts with "http", so loading a non-http URL leaves the
     * previous http URL here; postURL never updates it.
     */
    fun getHttpURL(): String? = loadHttpUrl

    // 是否已构造
    private var builded: Boolean = false

    // 顶部Bar
    private var appbarView: View? = null

    // Loading View
    private var loadingView: View? = null

    // webView
    private var webView: WebView? = null
    /**
     * Null until build() has created the WebView and again after destroyView; the same holds for
     * every webView?. call below, which silently does nothing then.
     */
    fun getWebSettings(): WebSettings? {
        return webView?.settings
    }

    private var scrollListener: ScrollListener? = null

    // 缓存路径
    private val APP_CACHE_MAX_SIZE = 8 * 1024 * 1024
    /**
     * Appended to the app cache directory's absolute path, which has no trailing separator, hence
     * the leading slash.
     */
    private val WEB_CACHE_DIRNAME = "/webcache"

    private val TAG: String = MiWebView::class.java.simpleName

    init {
        context.createConfigurationContext(Configuration())
    }

    interface ScrollListener {
    }

    fun setOnScrollChangedListener(listener: ScrollListener) {
    }

    // 自动创建 webView
    private fun addWebView() {
        logger.i(TAG, "addWebView:: ")
        // Anonymous subclass so scroll changes can be intercepted; the base implementation always
        // runs first.
        webView = object : WebView(context) {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                super.onScrollChanged(l, t, oldl, oldt)
                scrollListener?.run {
                }
            }
        }
        webView?.run {
            // This fixed id is what addLoadingView's constraints point at.
            id = R.id.view_icon
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            params.topToTop = this@MiWebView.id
            params.leftToLeft = this@MiWebView.id
            params.rightToRight = this@MiWebView.id
            params.bottomToBottom = this@MiWebView.id
            // Index 0 places the WebView first among the children, so views added later, such as
            // the loading view, draw above it.
            this@MiWebView.addView(this, 0, params)
        }
    }

    // 自动创建 loadingView
    private fun addLoadingView() {
        // Keeps an existing loading view if one is already set, otherwise creates the default
        // UiKitLoadingView.
        if (loadingView == null) {
            loadingView = UiKitLoadingView(context)
        }
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // R.id.view_icon is the id given to the WebView, so these constraints centre the
        // loading view over it.
        params.leftToLeft = R.id.view_icon
        params.rightToRight = R.id.view_icon
        params.topToTop = R.id.view_icon
        params.bottomToBottom = R.id.view_icon
        // Starts hidden; showLoading makes it visible.
        loadingView?.visibility = View.GONE
        this@MiWebView.addView(loadingView, params)
    }

    fun appbarView(appbarView: View?): MiWebView {
        this.appbarView = appbarView;
        return this
    }

    /**
     * Call before build(): a non-null view here makes build() skip creating and adding the default
     * loading view, and showLoading and hideLoading then act on this view.
     */
    fun loadingView(loadingView: View?): MiWebView {
        this.loadingView = loadingView;
        return this
    }

    // 生成完成
    fun build(): MiWebView {
        // The flag makes build() idempotent, so a second call cannot add a second WebView.
        if (!builded) {
            addWebView()
            if (null == loadingView) {
                addLoadingView()
            }

            builded = true
        }
        return this
    }

    // 跨域处理
    fun setCrossDomainEnable(enable: Boolean): MiWebView {
        // Has no effect unless build() has already run.
        webView?.settings?.run {
            // 允许或禁止从file域 加载的脚本访问其他的源（http、https等）
            allowUniversalAccessFromFileURLs = enable
            // 允许或禁止从file域加载的JavaScript读取其他的本地文件
            allowFileAccessFromFileURLs = enable
        }
        return this
    }

    // 设置 webView 客户端相应
    fun setWebViewClient(webViewClient: WebViewClient) {
        webView?.webViewClient = webViewClient
    }

    // 设置 webView 客户端相应
    fun setWebChromeClient(webChormeClient: WebChromeClient) {
        webView?.webChromeClient = webChormeClient
    }

    // 默认设置
    fun setWebViewSettings(): MiWebView {
        /* 设置 WebView 的属性 */
        webView?.settings?.run {
            // 设置 userAgent
            userAgentString = "Mi-Android " + userAgentString

            // 提高 webView 渲染优先级
            @Suppress("DEPRECATION")
            setRenderPriority(WebSettings.RenderPriority.HIGH)

            // LOAD_DEFAULT follows the normal HTTP cache headers.
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true

            databaseEnabled = true

            // For example, cacheDir "/data/app/cache" gives "/data/app/cache/webcache".
            val databasePath: String =
                (context?.applicationContext?.cacheDir?.absolutePath + WEB_CACHE_DIRNAME)
            @Suppress("DEPRECATION")
            setDatabasePath(databasePath)

            allowFileAccess = true
            savePassword = false
        }

        // 设置是否debug
        WebView.setWebContentsDebuggingEnabled(WebViewManager.currentConfig().debug)
        return this
    }

    // 设置 js Interface
    @SuppressLint("JavascriptInterface")
    fun setJavaScriptInterface(jsInterface: Any?, jsName: String): MiWebView {
        // A null interface both removes the named bridge and turns JavaScript off for the whole
        // page; a non-null one turns JavaScript on before registering it.
        if (jsInterface != null) {
            logger.i(TAG, "setJavaScriptInterface:: jsName=$jsName")
            webView?.settings?.javaScriptEnabled = true
            webView?.addJavascriptInterface(jsInterface, jsName)
        } else {
            logger.w(TAG, "setJavaScriptInterface:: jsName=$jsName")
            webView?.settings?.javaScriptEnabled = false
            webView?.removeJavascriptInterface(jsName)
        }
        return this
    }

    // 设置背景透明
    fun setTransparent(): MiWebView {
        // 0x00000000 is fully transparent, and the drawable alpha is also set to zero.
        webView?.setBackgroundColor(0x00000000)
        webView?.background?.alpha = 0x00
        return this
    }

    // 加载 url
    fun loadURL(loadUrl: String?) {
        // The raw URL stored here is overwritten by the rewritten one inside the two-argument
        // overload.
        logger.i(TAG, "loadUrl->$loadUrl")
        this.loadUrl = loadUrl
        loadURL(loadUrl, null)
    }

    // 加载 url
    fun loadURL(originalUrl: String?, headersMap: Map<String, String>?): MiWebView {
        // A null URL is passed to the rewriter as an empty string.
        val loadUrl = DomainUtil.rewriteWebUrl(originalUrl ?: "")
        logger.i(TAG, "loadUrl->$loadUrl")

        // App 的 Url
        this@MiWebView.loadUrl = loadUrl

        // Http 的 Url
        if (loadUrl?.startsWith("http") == true) {
            this@MiWebView.loadHttpUrl = loadUrl
        }

        webView?.apply {
            HybridMonitorManager.getInstance().onLoadUrl(this, loadUrl)

            // A null map makes isEmpty() yield null, so it takes this branch with an empty map;
            // only a non-null empty map takes the plain loadUrl branch.
            if (headersMap?.isEmpty() != true) {
                loadUrl?.run {
                    // The analytics hook is told of each load just before the WebView performs it.
                    JSHookAop.loadUrl(this@apply, this, headersMap ?: emptyMap())
                    loadUrl(this, headersMap ?: emptyMap())
                }
            } else {
                loadUrl?.run {
                    JSHookAop.loadUrl(this@apply, this)
                    loadUrl(this)
                }
            }
        }

        return this
    }

    // 加载 url
    fun postURL(originalUrl: String?, postData: String?): MiWebView {
        val loadUrl = DomainUtil.rewriteWebUrl(originalUrl ?: "")
        logger.i(TAG, "postUrl->$loadUrl")
        this@MiWebView.loadUrl = loadUrl
        // Null or empty post data falls back to a plain GET load of the URL.
        if (TextUtils.isEmpty(postData)) {
            loadUrl?.run {
                webView?.let {
                    JSHookAop.loadUrl(it, this)
                    it.loadUrl(this)
                }
            }
        } else {
            loadUrl?.run {
                webView?.let {
                    // Kotlin's toByteArray() encodes the body as UTF-8.
                    val postDataByte = postData!!.toByteArray()
                    JSHookAop.postUrl(it, this, postDataByte)
                    it.postUrl(this, postDataByte)
                }
            }
        }
        return this
    }

    // 显示Loading
    fun showLoading() {
        loadingView?.run {
            // UiKitLoadingView uses its own show and hide, while any other view only has its
            // visibility switched.
            if (this is UiKitLoadingView) {
                (this as? UiKitLoadingView)?.show()
            } else {
                this.visibility = View.VISIBLE
            }
        }
    }

    // 隐藏Loading
    fun hideLoading() {
        loadingView?.run {
            if (this is UiKitLoadingView) {
                (this as? UiKitLoadingView)?.hide()
            } else {
                this.visibility = View.GONE
            }
        }
    }

    // js回调
    fun callJSMethod(methodName: String?, data: String?) {
        // When isNullish reports the name as missing, nothing is sent to the page.
        if (methodName.isNullish()) {
            logger.e(TAG, "callJSMethod:: methodName is null")
        } else {
            logger.i(TAG, "callJSMethod:: methodName=$methodName, data=$data")
            webView?.run {
                // post defers the call onto the view's message queue; webView is read again inside
                // because destroyView may have cleared it before the task runs.
                post {
                    try {
                        webView?.run {
                            var newData = ""
                            if (!data.isNullish()) {
                                newData = data ?: ""
                            }
                            // For example, methodName "onResult" and data it's gives
                            // javascript:onResult('it\'s'); only the data is escaped.
                            val methodUrl = "javascript:$methodName('${escapeJsString(newData)}')"
                            JSHookAop.loadUrl(this, methodUrl)
                            loadUrl(methodUrl)
                        }
                    } catch (e: Exception) {
                        // Any exception from the load is logged and swallowed, so the caller gets
                        // no failure signal.
                        logger.i(TAG, "callJSMethod:: " + e.message)
                    }
                }
            }
        }
    }

    // 转义为 js 单引号字符串字面量内容
    private fun escapeJsString(value: String): String {
        // Maps each character on its own, so the output is one single-quoted JavaScript literal.
        // For example, a'b<c becomes a\'b\x3cc, and '%' is written as \x25 so no percent sequence
        // appears in the javascript: URL.
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '%' -> sb.append("\\x25")
                '<' -> sb.append("\\x3c")
                '>' -> sb.append("\\x3e")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    // 执行 js 并回调结果
    fun evaluateJavascript(funName: String?, callback: (value: String) -> Unit) {
        if (funName.isNullish()) {
            logger.e(TAG, "evaluateJavascript:: funName == null ")
        } else {
            logger.i(TAG, "evaluateJavascript:: funName=$funName")
            webView?.run {
                post {
                    try {
                        webView?.run {
                            // funName!! cannot fail after the check above; the platform hands the
                            // script's result to the callback as a JSON-encoded string.
                            evaluateJavascript(funName!!) { value ->
                                callback.invoke(value!!)
                            }
                        }
                    } catch (e: Exception) {
                        logger.e(TAG, "evaluateJavascript:: " + e.message)
                    }
                }
            }
        }
    }

    // 是否可以会退
    fun canGoBack(): Boolean? {
        // Null rather than false when no WebView exists.
        return webView?.canGoBack()
    }

    // 返回上一页
    fun goBack() {
        webView?.goBack()
    }

    // 销毁资源
    fun destroy() {
        // Unlike destroyView, this keeps the reference and leaves the WebView attached, so later
        // calls still reach the destroyed instance.
        webView?.destroy()
    }

    // 释放webView
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun destroyView() {
        // Runs only if this was added as an observer of a Lifecycle; the nulled reference at the
        // end turns every later webView?. call into a no-op.
        logger.d(TAG, "destroyView:: ")
        removeAllViews()
        webView?.run {
            webView?.run {
                JSHookAop.loadUrl(this, "about:blank")
                loadUrl("about:blank")
            }
            webView?.parent?.apply {
                ((this as? ViewGroup)?.removeView(webView))
            }
            this.stopLoading()
            this.settings?.javaScriptEnabled = false
            this.clearHistory()
            // true also clears the on-disk cache, not just memory.
            this.clearCache(true)
            this.removeAllViewsInLayout()
            this.removeAllViews()
            this.webChromeClient = null
            this.destroy()
            webView = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pauseView() {
        logger.d(TAG, "pauseView:: ")
        // Passes the owner's pause and resume straight through to the WebView.
        webView?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resumeView() {
        logger.d(TAG, "resumeView:: ")
        webView?.onResume()
    }
}
