package app.log

abstract class Logger(
    var level: LogLevel
) {


    abstract fun write(lvl: LogLevel, msg: String)

    /**
     * A message is written only when its level is at or above the configured level.
     */
    fun isLoggable(lvl: LogLevel): Boolean = this.level <= lvl

    fun debug(msg: String) = log(LogLevel.DEBUG, msg)

    fun log(lvl: LogLevel, msg: String) = if (isLoggable(lvl)) write(lvl, msg) else Unit
    
    fun error(msg: String) = log(LogLevel.ERROR, msg)

    fun info(msg: String) = log(LogLevel.INFO, msg)

    fun isEnabledFor(lvl: LogLevel): Boolean {
        return this.level <= lvl
    }


}
