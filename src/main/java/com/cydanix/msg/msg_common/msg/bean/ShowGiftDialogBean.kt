package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Whether the square-chat gift popup may be shown.
 */
class ShowGiftDialogBean : BaseBean() {
    var can_see: Boolean? = null
}
