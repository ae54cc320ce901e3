/*
 * Module-wide logger registered with LogFacade under the im:wss:core name.
 */
package app.im.wss

import app.log6.LogFacade
import app.log6.Logger

internal val coreLogTag: Logger = LogFacade.newModule("im:wss:core")
