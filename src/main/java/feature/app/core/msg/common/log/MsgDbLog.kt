package feature.app.core.msg.common.log

import android.util.Log

/** The message database's logger. */
class MsgDbLog private constructor() {
    fun i(tag: String?, msg: String?) {
        Log.i(tag, msg ?: "")
    }

    companion object {
        private val instance = MsgDbLog()

        @JvmStatic
        fun getInstance(): MsgDbLog = instance
    }
}
