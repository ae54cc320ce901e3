package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The red-packet wallet as /v1/garden/red_packet answers it: the balance, the minimum to cash
 * out, this month's cashed amount and limit, the withdrawal stages, the fixed invite stage and
 * the scrolling withdrawal messages.
 */
class GameRedPackageInfoBean : BaseBean() {
    var red_packet: Long? = null
    var min_cash_red_packet: Long? = null
    var month_limit: Long? = null
    var month_cashed: Long? = null
    var has_invite_red_packet_entrance: Boolean? = null
    var cash_stage: List<GameRedPackageWithdrawBean>? = null
    var fixed_invite_stage: GameRedPackageWithdrawBean? = null
    var float_items: List<GameRedPackageWithdrawMsgBean>? = null
}
