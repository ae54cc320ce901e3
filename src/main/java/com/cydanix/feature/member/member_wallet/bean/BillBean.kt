/*
 * A plain bean with mutable fields and no logic. Amounts and scores are nullable Longs and the
 * three exchange lists are nullable, so readers must handle absent values. show_withdraw,
 * canWithdrawWechat and auth_anchor default to false.
 */
package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean
import java.util.ArrayList

/** The wallet summary: balance and unsettled in cents, scores, exchange options and switches. */
class BillBean : BaseBean() {
    var balance: Long? = null
    var unsettled: Long? = null
    var score: Long? = null
    var score_about_balance: Long? = null
    var total_group_score: Long? = null
    var cash_freeze: Long? = null
    var cash_freeze_reason: String? = null
    var show_withdraw: Boolean = false
    var show_wallet: Boolean? = null
    var canWithdrawWechat: Boolean = false
    var auth_anchor: Boolean = false
    var change_limit: Boolean? = null
    var withdraw_limit: Boolean? = null
    var group_leader_id: String? = null
    var default_tab: Int? = null
    var score_to_balance: ArrayList<ExchangeTypeBean>? = null
    var score_to_coin: ArrayList<ExchangeTypeBean>? = null
    var balance_to_score: ArrayList<ExchangeTypeBean>? = null
}
