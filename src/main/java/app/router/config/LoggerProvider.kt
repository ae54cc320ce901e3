package app.router.config

import core.router.Logger

object LoggerProvider {

    /**
     * Returns whatever logger Router.LogRegistry holds at call time.
     */
    fun getLogger(): Logger {
        return Router.LogRegistry.getLogger()
    }

}
