package app.res.values

import app.log6.LogFacade
import app.log6.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GiftConfig {

    /**
     * Shared gift-module logger under the module name "feature:gift".
     */
    @get:JvmName("loggerValue")
    val logger: Logger = LogFacade.newModule("feature:gift")

    /** The same logger, for callers that read getLogger(). */
    fun getLogger(): Logger = logger

    /** The same logger, for callers that read GiftConfig.log. */
    val log: Logger get() = logger

    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

}
