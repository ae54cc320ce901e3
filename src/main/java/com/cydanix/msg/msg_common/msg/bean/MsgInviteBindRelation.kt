package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * An invitation to bind a relation (1 is CP), valid until expire_at.
 */
class MsgInviteBindRelation : BaseBean() {
    var invite_desc: String? = null
    var relation_type: Int? = null
    var expire_at: Long? = null
}
