/*
 * Holds six nullable description strings for the wallet and guard rule texts. It has no logic of
 * its own, so a property stays null until set.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** Texts of the wallet pages (coin_config). */
class CoinConfig : BaseBean() {
    var wallet_withdraw_balance_descrip: String? = null
    var wallet_unsettled_balance_descrip: String? = null
    var wallet_score_tips_descrip: String? = null
    var wallet_withdraw_tips_descrip: String? = null
    var guard_rules_descrip: String? = null
    var guard_rules_descrip2: String? = null
}
