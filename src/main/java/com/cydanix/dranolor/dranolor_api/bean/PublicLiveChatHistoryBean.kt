package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/** One page of a room's chat history, oldest first. */
class PublicLiveChatHistoryBean : BaseBean() {
    var msg_list: MutableList<PublicLiveChatMsgBean>? = null
}
