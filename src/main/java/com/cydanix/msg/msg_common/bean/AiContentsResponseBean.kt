package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * AI suggested contents for a chat.
 */
class AiContentsResponseBean : BaseBean() {
}
