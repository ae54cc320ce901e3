/*
 * Logging module handle shared by the login feature's code.
 */
package login.callback

import app.log6.LogFacade

val LoginFeature = LogFacade.newModule("feature:login")
