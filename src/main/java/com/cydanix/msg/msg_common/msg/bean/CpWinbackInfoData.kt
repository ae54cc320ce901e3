package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The CP win-back state of one target.
 */
class CpWinbackInfoData : BaseBean() {
    var can_apply: Boolean? = null
    var expire_at: Long? = null
    var cost_coin: Long? = null
    var member: Member? = null
    var target: Member? = null
    var benefits: List<CpWinBackBenefitItem>? = null

    /** One side of the CP: its avatar and nickname. */
    class Member : BaseBean() {
        var avatar_url: String? = null
        var nickname: String? = null
    }
}
