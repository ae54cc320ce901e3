package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A mentor/apprentice apply card in chat.
 */
class ShituApplyBean : BaseBean() {
    var apply_type: Int? = null
    var apply_id: Int? = null
}
