package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A card asking an old CP to come back: card_type 1 is the request, status 1 or 2 once answered.
 */
class CpWinBackCardMsg : BaseBean() {
    var card_type: Int? = null
    var member_id: String? = null
    var target_id: String? = null
    var status: Int? = null
    var cost_coin: Int? = null
    var benefits: List<CpWinBackBenefitItem>? = null
    var expire_at: Long? = null
    var title: String? = null
    var subtitle: String? = null
    var apply_id: Int? = null
}
