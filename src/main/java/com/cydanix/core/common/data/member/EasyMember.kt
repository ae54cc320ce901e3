package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/**
 * The few member ids handed to a web game.
 */
class EasyMember : BaseBean() {
    var id: String? = null
    var member_id: String? = null
}
