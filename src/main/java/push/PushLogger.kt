/*
 * Shared logger for push code, created once under module "base:push".
 */
package push

import app.log6.LogFacade
import app.log6.Logger

object PushLogger {
    val logger: Logger = LogFacade.newModule("base:push")
}
