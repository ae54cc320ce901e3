/*
 * Serves WebView resource requests either from a locally downloaded copy of the site or by
 * fetching them again from a rewritten remote URL. interceptRequest is the entry point. When the
 * client config exists with its switch off, it goes straight to handleRequest. Otherwise it takes
 * the URL path and, for a fixed set of extensions, answers with loadLocalFile, reading from the
 * dist directory that SyteTiaDownloader gives for the config captured at construction. Unmatched
 * requests fall back to handleRequest, which proxies only URLs that DomainUtil flags and rewrites,
 * through fetchRemote. A null result lets the WebView load the request itself.
 */
package app.filepicker

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.domain2.DomainUtil
import app.log6.LogFacade
import app.res2.WebViewManager
import app.webview.sytetia.SyteTiaDownloader
import com.cydanix.core.common.data.config.ClientLocalHtmlConfigBean
import com.daltavia.feature.webview.local.SyteTiaConfigBean
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

internal class WebViewRequestInterceptor {
    /**
     * Captured once from SyteTiaDownloader.localConfig when the interceptor is built, so a later
     * replacement is not seen by this instance; while it is null, loadLocalFile returns null for
     * every path.
     */
    val syteTiaConfig: SyteTiaConfigBean?

    init {
        this.syteTiaConfig = SyteTiaDownloader.localConfig
    }

    /**
     * Returns null for a null request or URL and for any URL DomainUtil does not flag; only
     * flagged URLs reach fetchRemote, which may itself still return null.
     */
    fun handleRequest(request: WebResourceRequest?): WebResourceResponse? {
        if (request == null) {
            return null
        }
        val url = request.url?.toString() ?: return null
        if (DomainUtil.isDomainUrl(url)) {
            return fetchRemote(request)
        }
        return null
    }


    /**
     * Null when no provider function is set in WebViewManager's Config; interceptRequest treats a
     * null result like an enabled switch and goes on to local loading.
     */
    fun getClientLocalHtmlConfig(): ClientLocalHtmlConfigBean? {
        val config = WebViewManager.getConfig()
        val appConfigFun = config.getAppConfigFun
        return appConfigFun?.invoke()
    }

    /**
     * 根据url获取 local缓存文件路径
     */
    fun getPathFromUrl(url: String): String {
        try {
            val uri = URI(url)
            return uri.path ?: ""
        } catch (e: Exception) {
            SyteTiaDownloader.logger?.e(TAG, "Failed to parse URL: $url")
        }
        return ""
    }


    // Load local file and create a WebResourceResponse
    fun loadLocalFile(
        serverPath: String,
        mimeType: String,
    ): WebResourceResponse? {
        try {
            val syteTiaConfigBean = syteTiaConfig ?: return null
            // Rejects any path with a ".." segment before building a file, so the lookup stays
            // under the dist directory.
            if (!isPathInsideBase(serverPath)) {
                SyteTiaDownloader.logger?.e(TAG, "fail::Path outside cache dir: $serverPath")
                return null
            }
            // A leading separator in the child is joined under the parent, so "/app/main.js"
            // resolves to <dist>/app/main.js.
            val localPath =
                File(SyteTiaDownloader.getDistDir(syteTiaConfigBean), serverPath)
            LogFacade.debug(TAG, "serverPath: $serverPath")
            LogFacade.debug(TAG, "localPath: $localPath")
            val response: WebResourceResponse?
            if (localPath.exists()) {
                SyteTiaDownloader.logger?.i(TAG, "success::Loading file from disk: $serverPath")
                // The stream is not closed here; it is handed to the response for the WebView to
                // read.
                val inputStream1 =
                    FileInputStream(localPath)
                // The charset is fixed at UTF-8 whatever the file's real encoding.
                response = WebResourceResponse(
                    mimeType, "UTF-8", inputStream1
                )
            } else {
                SyteTiaDownloader.logger?.e(TAG, "fail::File does not exist: $serverPath")
                response = null
            }
            return response
        } catch (ex: Exception) {
            // Any failure, including opening the stream, is logged and turned into a null result.
            SyteTiaDownloader.logger?.e(TAG, "fail::Failed to load file: $serverPath")
        }
        return null
    }

    private fun isPathInsideBase(serverPath: String): Boolean {
        // Splits on '/' and on the platform separator: "/a/../b.js" gives ["", "a", "..", "b.js"],
        // which contains "..", so it returns false.
        return serverPath.split('/', File.separatorChar).none { it == ".." }
    }

    /**
     * 根据url获取 mimeType
     */
    fun guessMimeType(url: String): String {
        // Matches the URL's suffix case-insensitively. "x.woff2" does not end with ".woff", so the
        // two font cases cannot shadow each other. The whole URL is tested, so "a.js?v=1" falls
        // through to application/octet-stream.
        return when {
            url.endsWith(".js", ignoreCase = true) -> "application/javascript"
            url.endsWith(".css", ignoreCase = true) -> "text/css"
            url.endsWith(".png", ignoreCase = true) -> "image/png"
            url.endsWith(".jpg", ignoreCase = true) || url.endsWith(
                ".jpeg", ignoreCase = true
            ) -> "image/jpeg"

            url.endsWith(".gif", ignoreCase = true) -> "image/gif"
            url.endsWith(".webp", ignoreCase = true) -> "image/webp"
            url.endsWith(".avif", ignoreCase = true) -> "image/avif"
            url.endsWith(".bmp", ignoreCase = true) -> "image/bmp"
            url.endsWith(".svg", ignoreCase = true) -> "image/svg+xml"
            url.endsWith(".ico", ignoreCase = true) -> "image/x-icon"
            url.endsWith(".ttf", ignoreCase = true) -> "font/ttf"
            url.endsWith(".otf", ignoreCase = true) -> "font/otf"
            url.endsWith(".woff", ignoreCase = true) -> "font/woff"
            url.endsWith(".woff2", ignoreCase = true) -> "font/woff2"
            url.endsWith(".mp4", ignoreCase = true) -> "video/mp4"
            url.endsWith(".webm", ignoreCase = true) -> "video/webm"
            url.endsWith(".mp3", ignoreCase = true) -> "audio/mpeg"
            url.endsWith(".wav", ignoreCase = true) -> "audio/wav"
            else -> "application/octet-stream"
        }
    }


    /**
     * Returns null when rewriteResUrl leaves the URL unchanged, leaving the original request to
     * the WebView. Otherwise it fetches the rewritten URL with the WebView's request headers,
     * caching off, redirects followed and 8-second connect and read timeouts.
     */
    fun fetchRemote(request: WebResourceRequest): WebResourceResponse? {
        val url: String = request.url.toString()
        val newUrl: String = DomainUtil.rewriteResUrl(url)
        if (newUrl == url) {
            return null
        }
        var webResourceResponse: WebResourceResponse? = null
        var connection: HttpURLConnection? = null
        try {
            connection = URL(newUrl).openConnection() as HttpURLConnection
            connection.setInstanceFollowRedirects(true)
            connection.useCaches = false
            connection.connectTimeout = 8000
            connection.readTimeout = 8000

            // request header
            val requestHeaders =
                request.requestHeaders
            for ((key, value) in requestHeaders) {
                connection.setRequestProperty(key, value)
            }
            connection.connect()
            val contentType = connection.getContentType()
            var mimeType: String? = null
            if (contentType != null) {
                // "text/html; charset=UTF-8" gives mimeType "text/html"; split always returns at
                // least one element, so a non-null header never leaves mimeType null here.
                val strings = contentType.split(";")
                mimeType = strings.getOrNull(0)
            }
            if (mimeType == null) {
                mimeType = guessMimeType(newUrl)
            }
            // The same header yields encoding "UTF-8"; surrounding quotes are stripped, so
            // charset="utf-8" becomes utf-8.
            var encoding = contentType?.split(";")?.map { it.trim() }
                ?.firstOrNull { it.startsWith("charset=", ignoreCase = true) }
                ?.substringAfter("=")?.trim('"')
            if (encoding == null) {
                encoding = "utf-8"
            }
            // HttpURLConnection's getInputStream throws for an error status such as 404, which
            // lands in the catch and makes the result null.
            val response =
                WebResourceResponse(
                    mimeType,
                    encoding,
                    connection.getInputStream()
                )

            // response header
            val headerFields = connection.headerFields
            var responseHeaders: Map<String, String>? = null
            if (headerFields != null) {
                // drop the status line entry, which has a null key
                val filteredHeaders = headerFields.filter { it.key != null }
                // A header with several values, such as two Set-Cookie lines, becomes one string
                // joined by "; ".
                responseHeaders = filteredHeaders.mapValues { it.value.joinToString("; ") }
            }
            response.responseHeaders = responseHeaders
            webResourceResponse = response
        } catch (e: Exception) {
            e.printStackTrace()
            connection?.disconnect()
        }
        return webResourceResponse
    }

    /**
     * The config switch is checked before the null checks; handleRequest copes with a null request
     * on its own.
     */
    fun interceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val requestUrl: String? = request?.url?.toString()

        // client config
        val localHtmlConfig = getClientLocalHtmlConfig()
        if (localHtmlConfig != null && !localHtmlConfig.switch) {
            return handleRequest(request)
        }

        // Handle other static resource requests
        if (view == null || requestUrl == null) {
            SyteTiaDownloader.logger?.d(
                TAG, "View or URL is null, skip interception."
            )
            return null
        }
        // Get the path from the URL
        val path = getPathFromUrl(requestUrl)

        // A URL with no parsable path skips local lookup and goes to the remote fallback.
        if (path.length == 0) {
            SyteTiaDownloader.logger?.d(
                TAG, "Failed to parse path from URL: $requestUrl"
            )
            return handleRequest(request)
        }

        // Intercept specific requests based on the path

        SyteTiaDownloader.logger?.d(
            TAG, "shouldInterceptRequest::request url: $requestUrl"
        )

        // Unlike guessMimeType, these suffix checks are case-sensitive, so ".JS" is not served
        // locally. A local miss returns null straight away, so the WebView loads that URL itself
        // and fetchRemote is never tried.
        if (path.endsWith(".js")) {
            // 以.js结尾的资源
            return loadLocalFile(
                path, "text/javascript"
            )
        } else if (path.endsWith(".css")) {
            // 以.css结尾的资源
            return loadLocalFile(
                path, "text/css"
            )
        } else if (path.endsWith(".html")) {
            // 以.html结尾
            return loadLocalFile(
                path, "text/html"
            )
        } else if (path.endsWith(".webp")) {
            // 以.webp结尾的资源
            return loadLocalFile(
                path, "image/webp"
            )
        } else if (path.endsWith(".png")) {
            // 以.png结尾的资源
            return loadLocalFile(
                path, "image/png"
            )
        } else if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            // 以.jpg或.jpeg结尾的资源
            return loadLocalFile(
                path, "image/jpeg"
            )
        } else if (path.endsWith(".gif")) {
            // 以.gif结尾的资源
            return loadLocalFile(
                path, "image/gif"
            )
        } else if (path.endsWith(".svg")) {
            // 以.svg结尾的资源
            return loadLocalFile(
                path, "image/svg+xml"
            )
        }
        // Any other extension, fonts and media included, goes only through the remote fallback.
        SyteTiaDownloader.logger?.d(
            TAG, "No interception for path: $path"
        )
        // Allow other requests to proceed normally
        return handleRequest(request)
    }

    companion object {
        private const val TAG = "WVRequestInterceptor"
    }
}
