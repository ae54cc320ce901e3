/*
 * Holds the anchor settlement page URLs, two credit score values and an on/off flag, all nullable,
 * so an absent key stays null.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** Links of the anchor settlement pages (tt_ab_switch.anchor_settlement_set). */
class AnchorSettlementSet : BaseBean() {
    var family_task_reward_url: String? = null
    var anchor_center_url: String? = null
    var apprentice_task_url: String? = null
    var recommend_reward_url: String? = null
    var anchor_credit_score_desc_url: String? = null
    /**
     * The same two credit score keys also sit at the top level of AppConfiguration, each read from
     * its own key.
     */
    var credit_score_healthy: Int? = null
    var credit_score_exception: Int? = null
    var is_switch_on: Boolean? = null
}
