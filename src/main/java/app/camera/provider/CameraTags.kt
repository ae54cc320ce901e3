/*
 * Holds the camera module's shared logger, registered once under base:media:camera.
 */
package app.camera.provider

import app.log6.LogFacade
import app.log6.Logger

/**
 * 相机模块日志标签
 */
internal object CameraTags {
    @JvmStatic
    val cameraTag: Logger = LogFacade.newModule("base:media:camera")
}
