package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Chat A/B settings: the toast shown when the send-gift button is tapped, if any.
 */
class MsgAbConfigBean : BaseBean() {
    var toast_on_click_send_gift: String? = null
}
