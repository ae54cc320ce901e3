/*
 * Shows one web page in a fragment, loading a URL from the fragment arguments as a GET or, when
 * post data is given, a POST. A presenter receives the config, activity results, destroy and back
 * handling. onCreate registers for the event bus, and onDestroy unregisters. onResume and onPause
 * tell the page it appeared or disappeared through JS calls. Payment success events go to the
 * page's JS. If the render process dies, the WebView is swapped for an error text.
 */
package com.daltavia.feature.webview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieSyncManager
import android.widget.TextView
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.webview.view.MiWebView
import app.event.success.SuccessEvent
import app.event.bus.EventBusProxy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import task.postDelayed
import app.common.util.isNullish
import webcontainer.IWebViewPresenter
import sytetia.webview.WebViewConfig
import sytetia.webview.WebViewHost
import app.res2.WebViewLogger
import app.res2.WebViewManager

class WebContentFragment : BaseFragment(true), WebViewHost {

  private val TAG = "WebViewActivity"

  /** web_view 控件 */
  private var webview: MiWebView? = null

  var show_loading = true

  /** 是否重载 onCreateView */
  var reloadWhenOnReCreateView = true


  /**
   * Stays null until the first onCreateView, and is rebuilt on each reload pass.
   */
  private var config: WebViewConfig? = null

  override fun getConfig(): WebViewConfig? = config

  private var presenter: IWebViewPresenter? = WebViewPresenter(this, this)

  override fun getPageUrl(): String? = url

  override fun getActivityContext(): Context? = activity


  override fun getWebView(): MiWebView? = webview

  fun callJsMethod(method: String?, json: String?) {
    if (method.isNullish()) return
    webview?.callJSMethod(method, json)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    presenter?.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * 链接地址
   */
  var url: String? = null
  var js_enable = true
  var post_data: String? = null
  var is_transparent = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The cookie sync that onPause stops exists only once created.
    CookieSyncManager.createInstance(requireContext())
    EventBusProxy.register(this)
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // When the flag is false and a WebView exists, a recreated view returns the same WebView
    // without reloading. Otherwise the existing WebView is reused, but its arguments, config and
    // page are applied again.
    if (webview == null || reloadWhenOnReCreateView) {
      if (webview == null) {
        webview = context?.let { MiWebView(it) }
      }
      url = arguments?.getString("url")
      // Bundle.getBoolean returns false for a missing key, so the true default applies only when
      // arguments itself is null.
      js_enable = arguments?.getBoolean("js_enable") ?: true
      post_data = arguments?.getString("post_data")
      is_transparent = arguments?.getBoolean("is_transparent") ?: false
      val webViewConfig = WebViewConfig()
      webViewConfig.enabled = js_enable
      config = webViewConfig
      presenter?.config(is_transparent)
      // Null or "" post_data means a plain load; anything else is sent as the POST body.
      if (TextUtils.isEmpty(post_data)) {
        webview?.loadURL(url)
      } else {
        webview?.postURL(url, post_data)
      }
      WebViewLogger.logger.i(TAG, "onCreateView:: url = $url")
      WebViewManager.currentConfig().webViewLogListener
        ?.onLog("enterH5: = $url")
      // Lets the WebView follow this fragment's lifecycle events.
      webview?.let { lifecycle.addObserver(it) }
    }
    // This is null if the fragment had no context when the WebView was first needed.
    return webview
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBusProxy.unregister(this)
    presenter?.onDestroy()
  }

  override fun onPause() {
    super.onPause()
    presenter?.callJSMethod("webView_willDisappear", null)
    CookieSyncManager.getInstance().stopSync()
  }

  /**
   * Delivered on the main thread, so the WebView is touched on the UI thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPayResult(event: SuccessEvent?) {
    WebViewLogger.logger.i(TAG, "onPayResult:: ${event?.success}")
    // The flag is passed as text, for example true becomes "true" and a null event becomes "null".
    webview?.callJSMethod("web_getPayCallBack", event?.success.toString())
  }

  override fun onResume() {
    super.onResume()
    presenter?.callJSMethod("webView_didAppear", null)
  }

  override fun onWebViewRenderProcessGone() {
    WebViewLogger.logger.e(TAG, "onWebViewRenderProcessGone, url: $url")
    // 移除已失效的 WebView，并在原位置显示错误提示
    postDelayed {
      val parent = webview?.parent as? ViewGroup
      parent?.removeView(webview)
      webview?.destroy()
      // After this, JS calls do nothing, and the next onCreateView builds a fresh WebView.
      webview = null
      val errorView = TextView(context)
      errorView.text = "页面加载失败，请返回后重试"
      errorView.gravity = Gravity.CENTER
      // If the WebView had no parent, no error text appears.
      parent?.addView(errorView)
    }
  }

  /**
   * The presenter's back handling runs first, then any listener set through setWebListener is told
   * the page closed.
   */
  override fun popBack(callback: () -> Unit) {
    presenter?.popBack(callback)
    presenter?.mListener?.onClose()
  }

  fun setWebListener(listener: WebViewListener) {
    presenter?.mListener = listener
  }

}
