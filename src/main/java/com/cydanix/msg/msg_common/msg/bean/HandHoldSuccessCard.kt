package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A card telling that holding hands succeeded, with its benefit.
 */
class HandHoldSuccessCard : BaseBean() {
    var content: String? = null
    var benefit_text: String? = null
}
