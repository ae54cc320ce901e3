package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The wallet of a member: its id and the gold (rose) balance.
 */
class NewRoseResponse : BaseBean() {
    var id: String? = null
    var gold: Long? = null
}
