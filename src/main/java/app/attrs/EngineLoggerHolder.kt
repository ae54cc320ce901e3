package app.attrs

import app.log6.LogFacade

/**
 * Module logger shared by the app.attrs package.
 */
val engineLogger = LogFacade.newModule(moduleName = "game-engine:common")

/** The same engine logger under the holder name some callers use. */
object EngineLoggerHolder {
    val engineLogger get() = app.attrs.engineLogger
}
