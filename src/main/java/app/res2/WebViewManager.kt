/*
 * Process-wide holder for webview module setup. It keeps the application context weakly, the
 * current Config, the WebAppInterface class taken from Config.extJs, and an optional log tag
 * provider. initialize and configure fill these in, and WebViewRequestInterceptor reads
 * getAppConfigFun through getConfig. openWebView posts a WebConfig event, while
 * createDialogFragment builds a dialog from the same Route keys and defaults.
 */
package app.res2

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import app.event.bus.EventBusProxy
import app.filepicker.WebAppInterface
import app.route2.Route
import app.web.WebConfig
import com.cydanix.core.common.data.config.ClientLocalHtmlConfigBean
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.webview.ui.WebViewDialogFragment
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object WebViewManager {
    internal val TAG = WebViewManager::class.java.simpleName
    var appContext: WeakReference<Context>? = null

    var fragmentClass: Class<out WebAppInterface>? = null
    var logTagProvider: LogTagProvider? = null

    private var config: Config = Config()

    /**
     * 每一次初始化,断开上下文
     */
    @JvmStatic
    fun initialize(context: Context, config: Config?) {
        WebViewLogger.logger.i(TAG, "initialize ::")

        // Only the application context is stored, so an Activity passed in is not held.
        this.appContext = if (context is Application) {
            WeakReference(context)
        } else {
            WeakReference(context.applicationContext)
        }
        setConfig(config)
    }

    fun getConfig(): Config {
        return config
    }

    fun currentConfig(): Config {
        return config
    }

    fun setConfig(config: Config?) {
        WebViewLogger.logger.i(TAG, "setConfig :: config = $config")
        // A null argument keeps the previous Config but still clears fragmentClass, because extJs
        // is read from the argument rather than from the stored config.
        if (config != null) {
            this.config = config
        }
        val extJsClass= config?.extJs
        this.fragmentClass = extJsClass
    }
    fun getLogTag(): String? {
        return logTagProvider?.getTag()
    }

    /**
     * 有配置可叠加
     */
    fun configure(context: Context, init: Config.() -> Unit) {
        // Mutates the shared Config in place, so settings from earlier calls survive unless init
        // overwrites them; extJs is a val and cannot be changed here.
        val config = config
        config.apply(init)
        initialize(context, config)
    }

    fun openWebView(requireRoute: Route) {

        // Defaults: empty URL, JavaScript on, loading indicator shown, title hidden.
        val url = requireRoute.getString("url") ?: ""
        val jsEnable = requireRoute.getBoolean("js_enable", true)
        val showLoading = requireRoute.getBoolean("show_loading", true)
        val showTitle = requireRoute.getBoolean("show_title", false)
        EventBusProxy.post(WebConfig(url, jsEnable, showLoading, showTitle))
    }


    fun createDialogFragment(requireRoute: Route): BaseDialogFragment {
        val url = requireRoute.getString("url") ?: ""
        val jsEnable = requireRoute.getBoolean("js_enable", true)
        val showLoading = requireRoute.getBoolean("show_loading", true)
        val showTitle = requireRoute.getBoolean("show_title", false)
        return WebViewDialogFragment.newInstance(url, jsEnable, showLoading, showTitle)
    }

    interface LogTagProvider {
        fun getTag(): String
    }

    data class Config(
        var debug: Boolean = true,
        var codeTag: String? = null,
        var apiKey: String? = null,
        var channelid: String? = null,
        val extJs: Class<out WebAppInterface>? = null,
        var webViewLogListener: WebViewEventListener? = null,
        var getAppConfigFun: (() -> ClientLocalHtmlConfigBean)? = null,
    ) {
        /**
         * Prints only debug, so the setConfig log never shows apiKey, channelid or codeTag.
         */
        override fun toString(): String {
            return "Config(debug=$debug)"
        }
    }
}
