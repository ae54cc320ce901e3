package base.core.web.monitor.listener

import android.graphics.Bitmap
import android.webkit.WebView
import com.daltavia.feature.webview.ui.WebContentFragment
import com.daltavia.feature.webview.ui.WebViewListener

/** Page-load events of a hosted web page. */
interface WebListener {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)
    fun onPageFinished()
    fun onReceivedTitle(view: WebView?, title: String?)
}

/**
 * Hands a [WebListener] to the web content: start, error and finish reach it through the content's
 * own listener. The content reports no title of its own, so onReceivedTitle is left to callers that
 * have one.
 */
fun WebContentFragment.setWebListener(listener: WebListener) {
    setWebListener(object : WebViewListener {
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            listener.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            listener.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            listener.onPageFinished()
        }
    })
}
