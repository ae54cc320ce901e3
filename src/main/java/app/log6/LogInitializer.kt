/*
 * initialize replaces config with a fresh Config built by the init block. Settings the block does
 * not touch fall back to the defaults, not to earlier values, and before the first call config
 * holds those defaults.
 */
package app.log6

import android.content.Context

/**
 * 日志初始化：启动时设置控制台输出、最低级别、压缩与落盘间隔。
 */
object LogInitializer {

    /**
     * Every field can be read anywhere but changes only through these setters.
     */
    class Config {
        var consoleOn: Boolean = true
            private set
        var minLevel: Int = 0
            private set
        var compressOn: Boolean = true
            private set
        var flushIntervalMillis: Long = 0L
            private set

        fun setConsoleEnabled(enabled: Boolean) {
            consoleOn = enabled
        }

        fun setLevel(level: Int) {
            minLevel = level
        }

        fun setCompressEnabled(enabled: Boolean) {
            compressOn = enabled
        }

        fun setFlushInterval(millis: Long) {
            flushIntervalMillis = millis
        }
    }

    var config: Config = Config()
        private set

    @JvmStatic
    fun initialize(context: Context, init: Config.() -> Unit) {
        config = Config().apply(init)
        LogFacade.info("LogInitializer", "initialize :: level = ${config.minLevel}")
    }
}
