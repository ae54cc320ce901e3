package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Result of accepting or refusing a CP win-back.
 */
class CpWinbackHandleData : BaseBean() {
}
