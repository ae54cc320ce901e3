/*
 * Holds what LogFacade.newModule returns for the "moment:common" name, computed when the file
 * first loads.
 */
package moment.common

import app.log6.LogFacade

val commonCacheKey = LogFacade.newModule("moment:common")
