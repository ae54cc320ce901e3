/*
 * A BaseBean carrying one integer apply status that defaults to 0.
 */
package com.cydanix.msg.msg_api.conversation.model

import com.daltavia.core.common.bean.BaseBean

class ApplyStatusWrapper : BaseBean() {
    var apply_status = 0
}
