/*
 * One shared logger that the navigator classes write their navigation logs to.
 */
package app.dranolor.dialog

import app.log6.LogFacade
import app.log6.Logger

val logger: Logger = LogFacade.newModule("core:navigation")
