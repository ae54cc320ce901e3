/*
 * Shows a dialog with a WebView that loads a WeChat H5 payment page, then reports back once the
 * user returns from WeChat. start checks the URL host against safeUrl and passes url and
 * out_trade_no through the fragment arguments. initWebView copies them into fields, loads the page
 * and clears the arguments. When the page goes to a weixin: URL, the client launches it and sets
 * isStartedWx, so the next onResume sends a PayResult to the PayResultService action in this app's
 * package and closes the dialog. The three values are saved and restored when the fragment is
 * recreated.
 */
package com.daltavia.core.pay.service

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.util.isNullish
import app.common3.AppGlobals
import app.log7.PayLog
import app.pay2.PayChannel
import com.daltavia.core.pay.R
import com.daltavia.core.pay.common.bean.PayResult
import com.daltavia.core.pay.databinding.PayH5WxActivityBinding

internal class WxH5Page : DialogFragment() {
    private var binding: PayH5WxActivityBinding? = null

    /**
     * Set only after a weixin: intent has started, so onResume can tell a return from WeChat from
     * an ordinary resume.
     */
    private var isStartedWx = false
    private var outTradeNo: String? = null
    private var pageUrl: String? = null

    companion object {
        private val TAG = Companion::class.java.simpleName

        private val safeUrl = listOf("test1-api.pay.example", "api.pay.example")

        fun start(manager: FragmentManager?, url: String?, outTradeNo: String?) {
            PayLog.logger.i(TAG, "start:: url=$url, out_trade_no=$outTradeNo") // 校验url是否安全
            if (!url.isNullish() && Uri.parse(url).host.let { host ->
                    safeUrl.contains(host).apply {
                        PayLog.logger.i(TAG, "start:: host is $host, isSafe=$this")
                    }
                }) {
                // If either check fails, start returns without showing anything.
                if (!outTradeNo.isNullish() && manager != null) {
                    WxH5Page().apply {
                        arguments = Bundle().apply {
                            putString("url", url)
                            putString("out_trade_no", outTradeNo)
                        }
                        show(manager, "wxh5")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.WxH5Page)
        // Saved values are written back into arguments so initWebView reads them as on a first
        // start. isStartedWx is restored so a pending return from WeChat still sends the result.
        savedInstanceState?.let {
            arguments?.putString("url", it.getString("url"))
            arguments?.putString("out_trade_no", it.getString("out_trade_no"))
            isStartedWx = it.getBoolean("is_started_wx")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These come from the fields rather than the arguments, because initWebView clears the
        // arguments after the first load.
        outState.putString("url", pageUrl)
        outState.putString("out_trade_no", outTradeNo)
        outState.putBoolean("is_started_wx", isStartedWx)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        PayLog.logger.i(TAG, "onCreateView:: ")
        // Inflation and loading happen once per instance; if the view is created again, the kept
        // binding is reused and the page is not reloaded.
        if (binding == null) {
            binding = PayH5WxActivityBinding.inflate(layoutInflater)
            initWebView()
        }
        return binding?.root
    }

    private fun initWebView() {
        PayLog.logger.i(TAG, "initWebView:: ")
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.webViewClient = WxWebViewClient()


        outTradeNo = arguments?.getString("out_trade_no")

        arguments?.getString("url")?.let { url ->
            PayLog.logger.i(TAG, "initWebView:: url=$url")
            pageUrl = url
            binding?.webView?.loadUrl(url)
        }

        // From here on the fields hold the only copy of url and trade number.
        arguments?.clear()
    }

    inner class WxWebViewClient : WebViewClient() {

        /**
         * Returning null lets the WebView fetch every resource itself.
         */
        @Deprecated("Deprecated in Java")
        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            return null
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            PayLog.logger.i(TAG, "shouldOverrideUrlLoading: url= $url")

            // A weixin: URL is handed to the system instead of being loaded, and true stops the
            // WebView from loading it. If no activity handles it, isStartedWx stays false and the
            // dialog stays open.
            if (url?.startsWith("weixin:") == true) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                    isStartedWx = true
                } catch (e: ActivityNotFoundException) {
                    PayLog.logger.i(TAG, "shouldOverrideUrlLoading:: no activity for $url")
                }
                return true
            }
            // Other urls return false, so the WebView carries on with the load itself.
            return false
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            PayLog.logger.i(TAG, "onPageStarted:: url = $url")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }

    override fun onResume() {
        super.onResume()
        PayLog.logger.i(TAG, "onResume:: ")

        // The outcome is not known here, so the PayResult carries only the trade number, the
        // channel and the H5 flag. success and msg are not set. Dismissing while allowing state
        // loss does not throw if the state has already been saved.
        if (isStartedWx) {
            val result = PayResult()
            result.out_trade_no = outTradeNo
            result.payMethod = PayChannel.WX.key
            result.isWxH5 = true
            val intent1 = Intent("com.daltavia.pay.PayResultService").apply {
                putExtra("pay_result", result)
                setPackage(AppGlobals.appContext.packageName)
            }

            requireActivity().startService(intent1)
            dismissAllowingStateLoss()
        }
    }
}
