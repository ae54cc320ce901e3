package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The activity link of a hint message: open between start_unix and end_unix (seconds).
 */
class HintExtra : BaseBean() {
    var start_unix: Long = 0
    var end_unix: Long = 0
    var jump_url: String? = null

    fun isInActivityTime(): Boolean {
        val now = System.currentTimeMillis() / 1000
        return now in start_unix..end_unix
    }
}
