package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One benefit listed on the CP win-back card: its icon url and its text.
 */
class CpWinBackBenefitItem : BaseBean() {
    var icon: String? = null
    var desc: String? = null
}
