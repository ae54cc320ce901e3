package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Body of a follow request.
 */
class FollowTargetBody : BaseBean() {
    var target_id: String? = null
    var type: Int? = null
    var scene: String? = null
}
