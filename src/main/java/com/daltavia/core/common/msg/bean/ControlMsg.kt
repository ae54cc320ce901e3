package com.daltavia.core.common.msg.bean

import com.daltavia.core.common.bean.BaseBean
class ControlMsg : BaseBean() {
    var unreadCount: Int = 0
    var total: Int = 0
    var UpdateType: String? = null

    /**
     * Declared nullable, but the comparison always gives true or false. A null UpdateType gives
     * false.
     */
    val isSysChat: Boolean?
        get() = "sys_chat" == UpdateType

    val isLikeMe: Boolean?
        get() = "add_like_me" == UpdateType
}
