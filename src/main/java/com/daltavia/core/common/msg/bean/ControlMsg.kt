/*
 * Describes a control message by its UpdateType string, and each check below compares that string
 * to one fixed type name, so a null or unlisted type makes every check false.
 */
package com.daltavia.core.common.msg.bean

import com.daltavia.core.common.bean.BaseBean
class ControlMsg : BaseBean() {
    var unreadCount: Int = 0
    var total: Int = 0
    var UpdateType: String? = null

    /**
     * Declared nullable, but this and isLikeMe only ever return true or false.
     */
    val isSysChat: Boolean?
        get() = "sys_chat" == UpdateType

    val isLikeMe: Boolean?
        get() = "add_like_me" == UpdateType

    /** The message the control message acts on, and the fields it rewrites there. */
    var msg_id: String? = null
    var update_field_map: Map<String, String>? = null

    fun isNewChat(): Boolean = "new_chat" == UpdateType

    fun isRecall(): Boolean = "recall" == UpdateType

    fun isUpdateContent(): Boolean = "update_content" == UpdateType

    fun isUpdateIntegral(): Boolean = "update_integral" == UpdateType
}
