package device.log

import app.log6.LogFacade
import app.log6.Logger

private val deviceLogger: Logger by lazy { LogFacade.newModule("device-token") }

/** The logger of the device-token reports. */
fun logger(): Logger = deviceLogger
