package avatar

import app.log6.LogFacade
import app.log6.Logger

/** The log of the avatar upload screen (module "member:avatar"). */
object AvatarLog {
    private val logger: Logger by lazy { LogFacade.newModule("member:avatar") }

    @JvmStatic
    fun logger(): Logger = logger
}
