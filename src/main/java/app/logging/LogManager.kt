/*
 * Manages the app's log backends, a Logan initializer and an XLog service held in one
 * ContextInitializer list. init swaps in the given config if there is one and, when enabled,
 * initializes every entry in list order. getService finds a backend by type but returns null
 * whenever logging is disabled. The remaining accessors return either the shared LogFacade logger
 * or this object itself.
 */
package app.logging

import android.content.Context
import app.log6.LogFacade
import app.log6.Logger
import app.logging.logan.LoganInitializer
import com.core.log.loglib.service.xlog.XLogServiceImpl

/**
 * 统一日志管理器
 * 管理 Logan 和 XLog 的初始化
 */
object LogManager {

    class LogConfig {
        var enabled: Boolean = true
        var maxFileSize: Long = 10L * 1024 * 1024 // 10MB
        /**
         * Two days expressed in seconds (172800).
         */
        var maxAge: Long = 2L * 24 * 60 * 60 // 2 天
        var namePrefix: String = "pairly_xlog"
    }

    private val loganInitializer = LoganInitializer()
    /**
     * Public, so callers can reach the XLog backend directly without getService's enabled check.
     */
    val xlogService = XLogServiceImpl()
    val services = arrayListOf<ContextInitializer>(
        loganInitializer,
        xlogService,
    )

    var fileCallback: FileCallback? = null

    // 日志配置
    var config = LogConfig()

    /**
     * Returns the first entry whose class is the requested type or a subtype. For example,
     * LoganInitializer::class.java yields the Logan entry.
     */
    fun <T : ContextInitializer> getService(service: Class<T>): T? {
        if (!this.config.enabled) return null
        for (item in services) {
            if (service.isAssignableFrom(item.javaClass)) {
                return item as? T
            }
        }
        return null
    }

    fun init(context: Context?, config: LogConfig?) {
        if (config != null) {
            this.config = config
        }
        // Checked after the config is replaced, so passing a config with enabled=false skips
        // initializing every backend.
        if (!this.config.enabled) return
        services.forEach {
            it.initialize(context)
        }
    }

    // ---- Other names the callers use: the app's shared logger
    // and this manager itself. ----

    @JvmStatic
    fun getLogger(): Logger = LogFacade.logger

    @JvmStatic
    fun get(): Logger = LogFacade.logger

    fun logger(): Logger = LogFacade.logger

    @JvmStatic
    fun getInstance(): LogManager = this

    @get:JvmName("instanceValue")
    val instance: LogManager
        get() = this

    fun i(tag: String, msg: String?) = LogFacade.info(tag, msg)
}
