package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean

/** Whether dissolving a friendship needs the farewell-gift popup, and its price. */
class FriendDissolvePopupResult : BaseBean() {
    var need_popup: Boolean = false
    var bye_gift_price: Long? = null
}
