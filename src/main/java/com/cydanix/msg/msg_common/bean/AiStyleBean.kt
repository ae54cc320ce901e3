package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One reply style the AI can use, and whether it is the chosen one.
 */
class AiStyleBean : BaseBean() {
    var styleName: String? = null
    var selected: Boolean = false
}
