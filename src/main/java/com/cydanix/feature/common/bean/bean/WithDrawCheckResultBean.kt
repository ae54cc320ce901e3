package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The wallet's withdraw state: balances and limits in cents, the score (points) values and their
 * exchange rates, and why withdrawing is frozen, if it is.
 */
class WithDrawCheckResultBean : BaseBean() {
    var balance: Long? = null
    var unsettled: Long? = null
    var money: Long? = null
    var availableWithDrawMoney: Long? = null
    var min_money: Long? = null
    var max_money: Long? = null
    var score: Long? = null
    var total_group_score: Long? = null
    var score_about_balance: Long? = null
    var cash_freeze: Long? = null
    var cash_freeze_reason: String? = null
    var limit_info: String? = null
    var score_to_balance: String? = null
    var balance_to_score: String? = null
    var score_to_coin: String? = null
    var show_withdraw: Boolean? = null
    var canWithdrawWechat: Boolean? = null
    var auth_anchor: Boolean? = null
    var auth_code: Int? = null
}
