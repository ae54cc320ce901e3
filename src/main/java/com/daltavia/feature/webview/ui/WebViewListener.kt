/*
 * Holds callbacks for page start, finish, load error and close; only onClose has a default, so the
 * other three must be implemented.
 */
package com.daltavia.feature.webview.ui

import android.graphics.Bitmap
import android.webkit.WebView

interface WebViewListener {
    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    fun onClose() {}
    fun onPageFinished(view: WebView?, url: String?)
}
