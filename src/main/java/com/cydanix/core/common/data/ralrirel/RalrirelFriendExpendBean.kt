package com.cydanix.core.common.data.ralrirel

/** A member's close friends. */
class RalrirelFriendExpendBean {
    var list: ArrayList<RalrirelFriendBean>? = null
    var items: ArrayList<RalrirelFriendBean>? = null
    var can_unlock: Boolean = false
    var unlock_money: Long = 0
}
