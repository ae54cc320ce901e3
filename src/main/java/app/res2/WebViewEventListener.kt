/*
 * Callbacks through which a WebView host reports page start and finish, load errors, closing and
 * log messages.
 */
package app.res2

import android.graphics.Bitmap
import android.webkit.WebView

interface WebViewEventListener {
    fun onPageStarted(view: WebView, url: String, favicon: Bitmap?)
    fun onPageFinished(view: WebView, url: String)
    fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String)
    fun onClose()

    fun onLog(message:String)
}
