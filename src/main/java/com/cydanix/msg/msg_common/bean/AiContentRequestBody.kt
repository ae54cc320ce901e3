package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Body of the AI content request: whose chat and with whom.
 */
class AiContentRequestBody : BaseBean() {
    var target_id: String? = null
    var member_id: String? = null
}
