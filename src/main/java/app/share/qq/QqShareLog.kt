/*
 * Declares the module logger shared by the QQ share classes.
 */
package app.share.qq

import app.log6.LogFacade

internal val logger = LogFacade.newModule("core:share:share-qq")
