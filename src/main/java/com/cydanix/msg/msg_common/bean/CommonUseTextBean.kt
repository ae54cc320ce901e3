/*
 * Holds four nullable fields (id, title, msg_type and text), each null until set.
 */
package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A saved quick text reply.
 */
class CommonUseTextBean : BaseBean() {
    var id: String? = null
    var title: String? = null
    var msg_type: Int? = null
    var text: String? = null
}
