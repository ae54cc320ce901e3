package com.cydanix.core.common.data.ralrirel

/** A member's close friends. */
class RalrirelFriendExpendBean {
    var list: ArrayList<RalrirelFriendBean>? = null
    var items: ArrayList<RalrirelFriendBean>? = null
    var can_unlock: Boolean = false
    var unlock_money: Long = 0
    /** How many free close-friend slots the list shows after the real friends. */
    var free_position_num: Int? = null
}
