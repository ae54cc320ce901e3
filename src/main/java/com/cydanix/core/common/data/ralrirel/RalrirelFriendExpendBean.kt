package com.cydanix.core.common.data.ralrirel

/** A member's close friends. */
class RalrirelFriendExpendBean {
    var list: ArrayList<RalrirelFriendBean>? = null
    var items: ArrayList<RalrirelFriendBean>? = null
}
