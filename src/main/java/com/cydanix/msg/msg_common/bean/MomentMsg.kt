package com.cydanix.msg.msg_common.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * A moment notice (like, comment, reply) carried by a custom IM message.
 */
class MomentMsg : BaseBean() {
    var id: Int? = null
    var momentId: Int? = null
    var metaId: Int? = null
    var type: String? = null
    var content: String? = null
    var user: Member? = null
}
