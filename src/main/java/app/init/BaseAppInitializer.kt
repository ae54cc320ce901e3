/*
 * Runs the app's startup sequence from one abstract base class. `start` stores the `Application`,
 * then calls `preInit` and then `onCreate`, in that order. `preInit` sets the WebView data
 * directory suffix, logging, preferences, the SDK, the core context, the WebView manager, the
 * `GlobalConfig` providers and a fresh Koin container. `onCreate` may show a permission dialog,
 * and for a logged-in session it restores the channel and runs the security action. Subclasses
 * supply those two steps. The memory callbacks shrink the SVGA and Glide caches and record the
 * event.
 */
package app.init

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.annotation.CallSuper
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAModule
import com.cydanix.feature.config.bean.AppConfiguration
import app.apm.ApmSdk
import app.auth.AuthManager
import app.common3.AppGlobals
import app.common3.ChannelManager
import app.config6.ConfigManager
import app.device.vendor.LoginAction
import app.log6.LogFacade
import app.log6.LogInitializer
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.res2.WebViewEventListener
import app.res2.WebViewManager
import app.risk.SecurityInitializer
import app.session.AuthSession
import app.storage2.StorageManager
import app.util7.AppUtils
import app.util7.GlobalConfig
import core.CoreHolder
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level
import app.files.AppContext
import com.cydanix.core.common.data.config.ClientLocalHtmlConfigBean
import sdk.SdkInitializer
import settings.LogSettings
import storage.config.PreferenceMode

abstract class BaseAppInitializer {
    /**
     * Set in `start`, so reading it before `start` runs throws, as lateinit does.
     */
    lateinit var application: Application
    /**
     * Set at the top of `preInit`, so reading it before then throws.
     */
    lateinit var appContext: Context

    /**
     * Taken from the runtime class, so log lines carry the concrete subclass name.
     */
    private val TAG: String = this.javaClass.simpleName

    @CallSuper
    open fun onCreate(context: Context) {
        LogFacade.info(TAG, "onCreate :: superCall")
        // A missing flag reads as false, so the dialog shows only when the stored flag is true.
        if (StorageManager.notClearStorage.getBoolean("pre_show_permission_dlg", false)) {
            showPermissionDialog(context)
        }
        if (AuthSession.isLoggedIn) {
            // Null user id or token is passed on as an empty string.
            initChannel(context, AuthSession.userId ?: "", AuthSession.authToken ?: "")
            SecurityInitializer.runAction(context, LoginAction.AUTO)
        }
    }

    abstract fun initChannel(context: Context, uid: String?, token: String?)

    abstract fun showPermissionDialog(context: Context)

    open fun attachBaseContext(application: Application) {}

    open fun onLogout(context: Context) {}

    /**
     * Clears both caches in full and writes a fixed message through `reportLog`.
     */
    fun onLowMemory() {
        SVGAModule.onLowMemory()
        Glide.get(AppGlobals.appContext).clearMemory()
        reportLog("AppLog", "onLowMemory")
    }

    /**
     * Passes the same level number to both caches and into the logged message.
     */
    fun onTrimMemory(n: Int) {
        SVGAModule.onTrimMemory(n)
        Glide.get(AppGlobals.appContext).trimMemory(n)
        reportLog("AppLog", "onTrimMemory->level" + n)
    }

    fun preInit(context: Context) {
        Log.i(TAG, "preInit ::")
        appContext = context
        initWebViewSuffix(context)

        // The level is read once here, before the log builder runs, and applied inside it.
        val logLevel = LogSettings.getLevel()
        LogInitializer.initialize(context) {
            setConsoleEnabled(false)
            setLevel(logLevel)
            setCompressEnabled(false)
            setFlushInterval(40000L)
        }
        AppContext.configure(context) {
            preferenceMode = PreferenceMode.MMKV
        }
        SdkInitializer.initialize(context) {
            setLogEnabled(false)
            setDebug(AppGlobals.isDebug())
        }

        CoreHolder.setAppContext(context)

        WebViewManager.configure(context) {
            debug = false
            channelid = ChannelManager.getChannel()
            apiKey = "YOUR_APP_KEY"
            codeTag = "foru-3.2.300"
            webViewLogListener = object : WebViewEventListener {
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                }

                override fun onClose() {
                }

                override fun onPageFinished(view: WebView, url: String) {
                }

                override fun onLog(message: String) {
                }
            }
            // This is evaluated on each request, so it reflects the config active at that moment
            // and yields an empty config while none is loaded.
            getAppConfigFun = {
                (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)
                    ?.clientLocalHtmlConfig ?: ClientLocalHtmlConfigBean()
            }
        }
        // Alternative H5 domain configured for this package, or empty
        WebViewManager.logTagProvider = object : WebViewManager.LogTagProvider {
            override fun getTag(): String {
                // `find` keeps the first entry whose app id equals this package name. A missing
                // config, a missing entry or no match all give an empty string.
                return (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)
                    ?.h5_common_cfg?.app_h5_alternative_domain_name
                    ?.find { _h5 -> _h5.app_id == AppGlobals.appContext.packageName }
                    ?.h5_alternative_domain_name.orEmpty()
            }
        }

        // The lambda is called on demand and returns the application context of the context given
        // to `preInit`.
        GlobalConfig.setContextProvider { context.applicationContext }
        // Read each time it is asked, so it follows the current config and is false while no
        // config is loaded.
        GlobalConfig.setEnabledProvider {
            val config = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
            config?.tt_ab_switch?.native_key_store_switch ?: false
        }
        // Each load failure becomes one tracked event, with the error's text under "error".
        GlobalConfig.setErrorReporter { error ->
            ApmSdk.getStorage().track("/common/native_key_store/load_failed") {
                put("error", error.toString())
            }
        }

        // `startKoin` throws if Koin is already running, so stopping first lets `preInit` run
        // again without failing.
        stopKoin()

        // --- START KOIN HERE ---
        startKoin {
            // Only error-level Koin messages are logged.
            androidLogger(Level.ERROR)
            androidContext(context)
            modules(AuthManager.initializers)
        }
    }

    fun start(application: Application){
        Log.i(TAG, "start ::")
        this.application = application
        preInit(application)
        onCreate(application)
    }

    /**
     * Android needs each process that uses WebView to have its own data directory. The suffix is
     * set only in processes other than the main one, on API 28 and up, and only when the main
     * process name differs from the package name.
     */
    fun initWebViewSuffix(context: Context) {
        if (!AppUtils.isMainProcess(context) && Build.VERSION.SDK_INT >= 28) {
            val mainProcess = AppUtils.getMainProcessName()
            val pkg = context.packageName
            if (pkg != mainProcess) {
                try {
                    // This must happen before the process creates any WebView, or Android throws.
                    // Any exception is logged and swallowed.
                    WebView.setDataDirectorySuffix(mainProcess)
                } catch (e: Exception) {
                    LogFacade.logWithFlag(TAG, "setWebViewSuffix :: exp = " + e.message, true)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Null tag or message become empty strings. If no writer is registered, nothing is written,
     * and any throwable is swallowed so callers never fail here.
     */
    fun reportLog(tag: String?, message: String?) {
        try {
            LogManager.getService(LogWriter::class.java)?.i(tag.orEmpty(), message.orEmpty())
        } catch (ignored: Throwable) {
        }
    }
}
