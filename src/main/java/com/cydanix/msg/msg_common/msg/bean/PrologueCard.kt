package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The opening lines card of a new conversation.
 */
class PrologueCard : BaseBean() {
    var content: String? = null
    /** The two opening lines, title first. */
    var content_list: List<String>? = null
    /** The hint above the lines; null gives the default one. */
    var title_content: String? = null
}
