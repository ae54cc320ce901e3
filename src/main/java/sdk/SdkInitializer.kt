package sdk

import android.content.Context

/**
 * The shared SDK base: holds the application context and the log and debug switches that the
 * app sets once in BaseAppInitializer.preInit.
 */
object SdkInitializer {

    class Config {
        var logEnabled: Boolean = true
            private set
        var debug: Boolean = false
            private set

        fun setLogEnabled(enabled: Boolean) {
            logEnabled = enabled
        }

        fun setDebug(debug: Boolean) {
            this.debug = debug
        }
    }

    lateinit var context: Context
        private set

    val config: Config = Config()

    fun initialize(context: Context, init: Config.() -> Unit) {
        this.context = context.applicationContext ?: context
        config.init()
    }
}
