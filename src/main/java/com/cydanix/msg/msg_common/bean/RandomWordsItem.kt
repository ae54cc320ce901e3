package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A ready-made phrase the chat offers to send.
 */
class RandomWordsItem : BaseBean() {
    var text: String? = null
}
