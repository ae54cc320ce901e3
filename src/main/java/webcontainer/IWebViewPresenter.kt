package webcontainer

import android.content.Intent
import com.daltavia.feature.webview.ui.WebViewListener

/**
 * Drives the MiWebView of a WebViewHost: sets it up, forwards page events to [mListener], calls the
 * page's JavaScript and handles its back/close request.
 */
interface IWebViewPresenter {
    var mListener: WebViewListener?

    fun config(isTransparent: Boolean)

    fun callJSMethod(method: String?, data: String?)

    fun popBack(callback: () -> Unit)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onDestroy()
}
