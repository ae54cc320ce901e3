package app.spine

import app.log6.LogFacade
import app.logging.LogManager
import app.logging.sink.LogWriter

object PayModule2 {

    /**
     * Both values are resolved once, on first access to this object.
     */
    val logger = LogFacade.newModule("core-pay")
    val payService : LogWriter = LogManager.getService(LogWriter::class.java)
}
