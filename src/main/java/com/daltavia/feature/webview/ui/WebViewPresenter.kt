/*
 * Wires a host's web view once config is called. Page start, finish and error events show or hide
 * the loading view and go both to mListener and to the logging listener of the current
 * WebViewManager config. A file chooser request is held in fileCallback until onActivityResult or
 * onDestroy answers it. popBack steps through the page history before it closes the screen.
 */
package com.daltavia.feature.webview.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.filepicker.WebAppInterface
import app.filepicker.WebViewRequestInterceptor
import app.res2.WebViewLogger
import app.res2.WebViewManager
import app.time.ServerClock
import app.dranolor.dialog.NavigatorHolder
import sytetia.webview.WebViewHost
import task.postDelayed
import webcontainer.IWebViewPresenter

/**
 * Sets up the MiWebView of [host] (shown by [fragment]): settings, the page's app interface
 * (WebViewManager's extension class, else WebAppInterface), page events to [mListener] and the
 * module's event listener, the file chooser, and the page's back/close request.
 */
class WebViewPresenter(private val host: WebViewHost, private val fragment: Fragment) : IWebViewPresenter {

    /**
     * Cleared in onDestroy, after which page events are no longer forwarded.
     */
    override var mListener: WebViewListener? = null

    /**
     * The pending file chooser callback; at most one is held at a time.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    private val interceptor = WebViewRequestInterceptor()

    override fun config(isTransparent: Boolean) {
        // Does nothing while the host has no web view.
        val webView = host.webView ?: return
        webView.build().setWebViewSettings()
        if (isTransparent) webView.setTransparent()
        // With no host config, JavaScript access defaults to on; when it is off the page gets no
        // interface under the name.
        val jsEnabled = host.config?.enabled ?: true
        webView.setJavaScriptInterface(if (jsEnabled) createJsInterface() else null, JS_INTERFACE_NAME)
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webView.showLoading()
                mListener?.onPageStarted(view, url, favicon)
                if (view != null) WebViewManager.currentConfig().webViewLogListener?.onPageStarted(view, url ?: "", favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webView.hideLoading()
                mListener?.onPageFinished(view, url)
                if (view != null) WebViewManager.currentConfig().webViewLogListener?.onPageFinished(view, url ?: "")
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                webView.hideLoading()
                mListener?.onReceivedError(view, errorCode, description, failingUrl)
                if (view != null) {
                    WebViewManager.currentConfig().webViewLogListener
                        ?.onReceivedError(view, errorCode, description ?: "", failingUrl ?: "")
                }
            }

            // Requests the interceptor leaves unanswered (null) fall through to the default
            // loading.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? =
                interceptor.interceptRequest(view, request) ?: super.shouldInterceptRequest(view, request)

            // Returning true tells WebView the renderer crash is handled here, which keeps the app
            // process from being killed with it.
            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                host.onWebViewRenderProcessGone()
                return true
            }
        })
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onShowFileChooser(
                view: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?,
            ): Boolean {
                // A new chooser first answers any earlier pending one with null, so that request
                // is not left waiting.
                fileCallback?.onReceiveValue(null)
                fileCallback = filePathCallback
                return try {
                    // Without chooser params, it falls back to picking a file of any type.
                    fragment.startActivityForResult(params?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_FILE_CHOOSER)
                    true
                } catch (e: Exception) {
                    WebViewLogger.logger.e(TAG, "onShowFileChooser:: ${e.message}")
                    fileCallback = null
                    false
                }
            }
        })
    }

    /**
     * A registered extension class is created by reflection through its (Context, WebViewHost,
     * long) constructor with the current server time. If that constructor is missing or
     * construction throws, the error is logged and the plain WebAppInterface is used.
     */
    private fun createJsInterface(): WebAppInterface {
        val context: Context? = host.activityContext
        val extClass = WebViewManager.fragmentClass
        if (extClass != null) {
            try {
                return extClass.getConstructor(Context::class.java, WebViewHost::class.java, java.lang.Long.TYPE)
                    .newInstance(context, host, ServerClock.now())
            } catch (e: Exception) {
                WebViewLogger.logger.e(TAG, "createJsInterface:: ${extClass.name}: ${e.message}")
            }
        }
        return WebAppInterface(context, host)
    }

    override fun callJSMethod(method: String?, data: String?) {
        host.webView?.callJSMethod(method, data)
    }

    override fun popBack(callback: () -> Unit) {
        // The page's interface calls in from the JavaScript thread.
        postDelayed {
            val webView = host.webView
            // While the page has history, back only steps within it; neither the callback nor the
            // close runs.
            if (webView?.canGoBack() == true) {
                webView.goBack()
                return@postDelayed
            }
            // The callback runs before the dismiss or pop, and it runs even when the fragment is
            // no longer added.
            callback()
            if (fragment is DialogFragment) {
                if (fragment.isAdded) fragment.dismissAllowingStateLoss()
            } else if (fragment.isAdded) {
                // leaves the page: the back key handed to the dispatcher would reach the hosting page's own back again
                NavigatorHolder.popBack()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored, so every result can be forwarded here.
        if (requestCode != REQUEST_FILE_CHOOSER) return
        // A cancelled pick still answers the callback, with null.
        val result = if (resultCode == Activity.RESULT_OK) WebChromeClient.FileChooserParams.parseResult(resultCode, data) else null
        fileCallback?.onReceiveValue(result)
        fileCallback = null
    }

    override fun onDestroy() {
        // A chooser still pending at destroy is answered with null.
        fileCallback?.onReceiveValue(null)
        fileCallback = null
        mListener = null
    }

    companion object {
        private const val TAG = "WebViewPresenter"
        private const val REQUEST_FILE_CHOOSER = 0x5701

        /** The name the page reaches the app's interface under (window.android). */
        const val JS_INTERFACE_NAME = "android"
    }
}
