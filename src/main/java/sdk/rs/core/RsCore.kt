package sdk.rs.core

import player.Logger

/**
 * Shared state of the rs module (PtService, AESCipher): the logger its classes write through.
 */
object RsCore {

    @JvmStatic
    var logger: Logger = app.system.Logger.Default()
}
