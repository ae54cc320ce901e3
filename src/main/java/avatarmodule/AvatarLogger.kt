package avatarmodule

import app.log6.Logger
import avatar.AvatarLog

/** The avatar upload presenter's log: the same module log as the screen's. */
object AvatarLogger {
    @JvmStatic
    fun getLogger(): Logger = AvatarLog.logger()
}
