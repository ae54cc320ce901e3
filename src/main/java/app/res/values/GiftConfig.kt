package app.res.values

import app.log6.LogFacade
import app.log6.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GiftConfig {

    /**
     * Shared gift-module logger under the module name "feature:gift".
     */
    val logger: Logger = LogFacade.newModule("feature:gift")

    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

}
