package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Result of a CP win-back apply (only target_id is sent).
 */
class CpWinbackApplyData : BaseBean() {
}
