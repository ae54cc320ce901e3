package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** One exchange option: score paid and the coin or balance (cents) received. */
class ExchangeTypeBean : BaseBean() {
    var score: Long = 0
    var coin: Long = 0
    var balance: Long = 0
    var extra_coin: Long = 0
    var first_time: Boolean = false
    var desc: String? = null
}
