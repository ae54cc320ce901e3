package app.log6

object AppLog2 {

    /**
     * Internal logger for the log package, created with module name "log".
     */
    @JvmStatic
    val logger: Logger = LogFacade.newModule("log")
}
