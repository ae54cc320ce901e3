package app.core.msg.log

import app.main.modules.msg.api.MsgModule

/** The chat module's logger under the name the chat views use. */
object MsgLogger {
    @JvmStatic
    fun getLogger(): MsgModule.Logger = MsgModule.getLogger()

    @JvmStatic
    fun get(): MsgModule.Logger = MsgModule.getLogger()
}
