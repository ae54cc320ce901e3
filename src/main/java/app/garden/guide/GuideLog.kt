package app.garden.guide

import app.log6.LogFacade

/**
 * Writes this text to the app log under the garden guide's tag.
 */
internal fun String.log() {
    LogFacade.debug("GardenGuide", this)
}
