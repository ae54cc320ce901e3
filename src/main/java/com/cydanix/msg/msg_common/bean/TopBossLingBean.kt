package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A paying user's order offered to chat hosts in the top float.
 */
class TopBossLingBean : BaseBean() {
    var id: String? = null
    var order_id: String? = null
    var avatar_url: String? = null
    var nickname: String? = null
    var age_str: String? = null
    var with_cp: Boolean? = null
    var first_charged_text: String? = null
}
