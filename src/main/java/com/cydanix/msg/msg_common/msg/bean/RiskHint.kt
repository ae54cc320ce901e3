package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A risk warning shown in chat; enable is false once it was closed.
 */
class RiskHint : BaseBean() {
    var enable: Boolean = true
    var content: String? = null
}
