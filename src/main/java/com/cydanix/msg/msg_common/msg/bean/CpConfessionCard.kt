package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A CP confession card that opens its H5 page.
 */
class CpConfessionCard : BaseBean() {
    var icon: String? = null
    var h5_url: String? = null
}
