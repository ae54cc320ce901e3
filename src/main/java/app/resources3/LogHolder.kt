package app.resources3

import app.log6.LogFacade
import app.log6.Logger

/**
 * The logger of the code that reads LogHolder.logger (also under the names log, instance, get()
 * and ApmConfigurer): the app's shared LogFacade logger.
 */
object LogHolder {

    @JvmField
    val logger: Logger = LogFacade.logger

    @JvmField
    val log: Logger = logger

    @JvmField
    val instance: Logger = logger

    @JvmField
    val ApmConfigurer: Logger = logger

    @JvmStatic
    fun get(): Logger = logger
}
