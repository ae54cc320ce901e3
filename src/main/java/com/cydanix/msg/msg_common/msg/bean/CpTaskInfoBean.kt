package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The CP task state that getCpTaskInfo returns for the conversation header card.
 */
class CpTaskInfoBean : BaseBean() {
}
