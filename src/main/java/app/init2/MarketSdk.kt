package app.init2

import android.app.Application
import android.content.Context
import app.action.GdtActionInitializer
import app.attribution.GdtMarketInitializer
import app.attribution.MarketReporterImpl
import app.setup.InitCallback
import app.setup.MarketServiceImpl
import java.lang.ref.WeakReference

/**
 * The market SDK: activation and attribution reporting. It holds the market config (server URL,
 * keys, channel, app name and the action SDKs' [SdkConfig]), the application context and the
 * market service that reports through [MarketReporterImpl].
 */
object MarketSdk {

    private const val TAG = "MarketSdk"

    /**
     * The action SDKs' settings, positional: whether the Android id may be read, the GDT app id and
     * its secret.
     */
    class SdkConfig(
        val enableAndroidId: Boolean = false,
        val gdtAppId: String = "",
        val gdtAppSecret: String = "",
    )

    class Config {
        @set:JvmName("assignServerUrl")
        var serverUrl: String = ""
            private set
        @set:JvmName("assignApiKey")
        var apiKey: String = ""
            private set
        @set:JvmName("assignCodeTag")
        var codeTag: String = ""
            private set
        @set:JvmName("assignChannel")
        var channel: String = ""
            private set
        @set:JvmName("assignAppName")
        var appName: String = ""
            private set
        @set:JvmName("assignEnableTrack")
        var enableTrack: Boolean = false
            private set
        @set:JvmName("assignInitConfig")
        var initConfig: SdkConfig = SdkConfig()
            private set

        fun setServerUrl(url: String) { serverUrl = url }
        fun setApiKey(key: String) { apiKey = key }
        fun setCodeTag(tag: String) { codeTag = tag }
        fun setChannel(channel: String) { this.channel = channel }
        fun setAppName(name: String) { appName = name }
        fun setEnableTrack(enable: Boolean) { enableTrack = enable }
        fun setSdkConfig(config: SdkConfig) { initConfig = config }

        /** Activation events go to analytics only while tracking is enabled. */
        fun isUploadEnabled(): Boolean = enableTrack
    }

    /** The SDK as callers reach it through MarketSdk.instance: its config and service URL. */
    class Instance internal constructor() {
        val config: Config get() = MarketSdk.config

        /** The market server's base URL. */
        val service: String get() = MarketSdk.config.serverUrl

        fun logMessage(message: String, report: Boolean) = MarketSdk.log(message, report)
    }

    @JvmStatic
    val instance = Instance()

    @JvmStatic
    var config = Config()
            private set

    private var contextRef: WeakReference<Context>? = null

    /** The market service: activation report, attribution reports, channel. */
    @get:JvmName("marketService")
    val service: InitCallback by lazy {
        MarketServiceImpl(MarketReporterImpl(), GdtMarketInitializer(GdtActionInitializer()), marketLogger())
    }

    /**
     * Fills the config through [configure], keeps the application context and sets up the
     * market service.
     */
    @JvmStatic
    fun init(app: Application, configure: (Config) -> Unit) {
        configure(config)
        contextRef = WeakReference(app)
        service.attachContext(app)
        service.setup(app)
    }

    @JvmStatic
    fun getService(): InitCallback? = service

    @JvmStatic
    fun getAppContext(): Context? = contextRef?.get()

    /** Logs a market message; report also uploads it with the logs. */
    @JvmStatic
    fun log(message: String, report: Boolean) {
        logger.infoReport(TAG, message, report)
    }

    @JvmStatic
    fun logMessage(message: String, report: Boolean) = log(message, report)
}
