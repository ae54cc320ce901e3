package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A notice card with a logo.
 */
class BulletCard : BaseBean() {
    var logo: String? = null
    var content: String? = null
}
