package com.cydanix.msg.msg_common.bean.net

import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.daltavia.core.common.bean.BaseBean

/**
 * One page of pulled messages: the messages, the last message id and whether the pull is over.
 */
class SyncMsgBean : BaseBean() {
    var last_msg_id: String? = null
    var msg_list: List<MsgBean>? = null
    var is_over: Boolean? = false
}
