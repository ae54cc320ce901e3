package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The CP win-back state of one target.
 */
class CpWinbackInfoData : BaseBean() {
}
