package com.taltalor.hybrid.webview

import android.webkit.WebView
import app.res2.WebViewLogger
import java.util.WeakHashMap

/**
 * Monitors the pages the app's WebViews load: it notes the URL and the time each WebView starts a
 * load, so a later report can tell how long a page took.
 */
class HybridMonitorManager private constructor() {

    private val loadStarts = WeakHashMap<WebView, Pair<String, Long>>()

    fun onLoadUrl(webView: WebView, url: String?) {
        if (url.isNullOrEmpty()) return
        synchronized(loadStarts) {
            loadStarts[webView] = url to System.currentTimeMillis()
        }
        WebViewLogger.logger.i(TAG, "onLoadUrl:: url=$url")
    }

    /** The URL the WebView last started and when (ms), or null. */
    fun getLoadStart(webView: WebView): Pair<String, Long>? = synchronized(loadStarts) { loadStarts[webView] }

    companion object {
        private const val TAG = "HybridMonitorManager"
        @get:JvmName("getInstanceValue") private val instance by lazy { HybridMonitorManager() }

        @JvmStatic
        fun getInstance(): HybridMonitorManager = instance
    }
}
