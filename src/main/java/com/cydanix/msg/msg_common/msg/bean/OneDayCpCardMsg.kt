package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A one-day CP invitation card: its button is disabled when button_status is 1; expire_at in seconds.
 */
class OneDayCpCardMsg : BaseBean() {
    var title: String? = null
    var content: String? = null
    var expire_at: Long? = null
    var button_text: String? = null
    var button_status: Int? = null
}
