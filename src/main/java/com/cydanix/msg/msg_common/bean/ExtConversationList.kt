package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The extra conversation entries shown above the list (the CP house).
 */
class ExtConversationList : BaseBean() {
    var cp_house: CpHouse? = null

    class CpHouse : BaseBean() {
        var id: String? = null
        var preview: String? = null
        var rank: Int? = null
        var room_id: Int? = null
        var room_type: Int? = null
    }
}
