/*
 * Shows a web page inside a full-screen dialog that also acts as the host for a web view
 * presenter. newInstance packs the URL and four display flags into the arguments. onCreate copies
 * them into public fields, so outside code can change them before the view is built. onCreateView
 * inflates the layout, binds the router, runs init to build the config and listener, rewrites the
 * URL and loads it. The presenter reaches the config, URL, web view and activity through the host
 * getters, and the lifecycle methods forward activity results and appear/disappear events to it.
 */
package com.daltavia.feature.webview.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieSyncManager
import android.webkit.WebView
import androidx.lifecycle.viewmodel.CreationExtras
import app.domain2.DomainUtil
import app.log6.LogFacade.info
import app.config8.MarketConfig
import app.router.config.Router
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.webview.databinding.WebviewDialogFragmentBinding
import com.daltavia.feature.webview.view.MiWebView
import webcontainer.IWebViewPresenter
import sytetia.webview.WebViewConfig
import sytetia.webview.WebViewHost
import app.res2.WebViewLogger
import app.res2.WebViewManager

class WebViewDialogFragment : BaseDialogFragment(), WebViewHost {
    companion object {
        const val KEY_URL = "key_url"
        const val KEY_JS_ENABLE = "key_js_enable"
        const val KEY_SHOW_LOADING = "key_show_loading"
        const val KEY_SHOW_TITLE = "key_show_title"
        const val KEY_CANCELABLE = "key_cancelable"

        /**
         * All five values are stored even when left at their defaults, so onCreate finds every key
         * in a bundle built here.
         */
        fun newInstance(
            url: String,
            jsEnable: Boolean = true,
            showLoading: Boolean = true,
            showTitle: Boolean = false,
            cancelable: Boolean = true
        ): WebViewDialogFragment {
            val instance = WebViewDialogFragment()
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            bundle.putBoolean(KEY_JS_ENABLE, jsEnable)
            bundle.putBoolean(KEY_SHOW_LOADING, showLoading)
            bundle.putBoolean(KEY_SHOW_TITLE, showTitle)
            bundle.putBoolean(KEY_CANCELABLE, cancelable)
            instance.arguments = bundle
            return instance
        }
    }

    private var binding: WebviewDialogFragmentBinding? = null
    private var webview: MiWebView? = null

    private val TAG = "WebViewActivity"

    var url: String? = null
    var js_enable: Boolean = true
    var show_loading: Boolean = true
    var show_title: Boolean = false
    var is_cancelable: Boolean = true

    /**
     * Invoked from onDestroy; the default is an empty lambda, and setting it to null skips the
     * call.
     */
    var finishCallback: (() -> Unit)? = {}

    private var config: WebViewConfig? = null

    /**
     * Created at construction with this fragment passed twice, so the getters below return null
     * until onCreate and onCreateView fill the fields they read.
     */
    private var presenter: IWebViewPresenter? = WebViewPresenter(this, this)

    override fun getConfig(): WebViewConfig? = this.config

    override fun getPageUrl(): String? = this.url

    override fun getWebView(): MiWebView? = this.webview

    override fun getActivityContext(): Context? = activity


    /**
     * Returning empty extras means view models made through the default factory get none of the
     * default extras, such as this fragment's arguments.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    private fun init() {
        if (show_title) {
            binding?.title?.container?.visibility = View.VISIBLE
        }

        binding?.title?.backIcon?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The config is assigned before presenter.config(true) runs; getConfig returns null until
        // this point.
        config = WebViewConfig().apply {
            enabled = this@WebViewDialogFragment.js_enable
        }

        isCancelable = this.is_cancelable

        presenter?.config(true)

        // This replaces any listener set earlier through setWebListener, because init runs on
        // every onCreateView; only onPageFinished does anything, copying the page title into the
        // title bar.
        presenter?.mListener = object : WebViewListener {
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {}

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

            override fun onPageFinished(view: WebView?, url: String?) {
                binding?.title?.titleText?.text = view?.title
            }
        }
    }


    /**
     * Clearing the decor padding and setting both dimensions to MATCH_PARENT makes the dialog fill
     * the screen.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString(KEY_URL)
        // Bundle.getBoolean returns false for a missing key, so the ?: fallback only applies when
        // arguments is null; a bundle without KEY_JS_ENABLE yields false, not true.
        js_enable = arguments?.getBoolean(KEY_JS_ENABLE) ?: true
        show_loading = arguments?.getBoolean(KEY_SHOW_LOADING) ?: true
        show_title = arguments?.getBoolean(KEY_SHOW_TITLE) ?: false
        // With no arguments the field keeps its default of true.
        arguments?.let { is_cancelable = it.getBoolean(KEY_CANCELABLE) }
        info(
            TAG,
            "onCreate:: url = $url, js_enable = $js_enable, show_loading = $show_loading, show_title = $show_title, cancelable = $is_cancelable"
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated only once; if the view is created again, the same layout and web
        // view are reused.
        if (binding == null) {
            binding = WebviewDialogFragmentBinding.inflate(layoutInflater)
            webview = binding?.webView
        }
        Router.bind(this)

        init()

        if (url?.contains("mainsite.example/") == true) {
            url = url?.replace("mainsite.example/", "${MarketConfig.instance.mainDomain}/")
        }
        url = DomainUtil.rewriteWebUrl(url ?: "")

        webview?.loadURL(url)


        WebViewLogger.logger.i(TAG, "onCreateView:: url = $url")

        // 日志
        WebViewManager.currentConfig().webViewLogListener?.apply {
            // This is sent only when the current WebViewManager config has a log listener.
            this.onLog("enterDH5: = $url")

        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        finishCallback?.invoke()
    }

    override fun onPause() {
        super.onPause()
        // The page is told it is disappearing before cookie sync stops; createInstance must run
        // first because CookieSyncManager.getInstance throws if no instance exists.
        presenter?.callJSMethod("webView_willDisappear", null)
        CookieSyncManager.createInstance(context)
        CookieSyncManager.getInstance().stopSync()
    }

    override fun onResume() {
        super.onResume()
        presenter?.callJSMethod("webView_didAppear", null)
    }

    /**
     * After the render process dies, the web view is detached from its parent, destroyed and set
     * to null, so getWebView returns null; then the dialog closes.
     */
    override fun onWebViewRenderProcessGone() {
        WebViewLogger.logger.e(TAG, "onWebViewRenderProcessGone, url: $url")
        val parentWebView = (webview?.parent as? ViewGroup?)
        parentWebView?.removeView(webview)
        webview?.destroy()
        webview = null
        dismissAllowingStateLoss()
    }

    override fun popBack(callback: () -> Unit) {
        dismissAllowingStateLoss()
        presenter?.popBack(callback)
    }

    /**
     * A listener set before onCreateView is overwritten by init, so set it afterwards.
     */
    fun setWebListener(listener: WebViewListener) {
        presenter?.mListener = listener
    }
}
