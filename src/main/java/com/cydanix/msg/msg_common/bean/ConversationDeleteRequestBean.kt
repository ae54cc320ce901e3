package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Body of a conversation delete: the target ids.
 */
class ConversationDeleteRequestBean : BaseBean() {
    var target_list: List<String>? = null
}
