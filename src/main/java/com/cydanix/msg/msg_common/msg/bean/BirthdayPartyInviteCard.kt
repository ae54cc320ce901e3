package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A birthday party invitation card in chat.
 */
class BirthdayPartyInviteCard : BaseBean() {
    var title: String? = null
    var content: String? = null
    var book_id: String? = null
}
