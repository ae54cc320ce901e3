/*
 * Holds live PK settings: a switch, two lists of minute durations, a score rate defaulting to
 * 100f, and several tip, rule text and URL strings. Every field except the rate starts as null.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABLivePK : BaseBean() {
    var is_switch_on: Boolean? = null
    var pk_duration_minutes_list: List<Int>? = null
    var pk_family_score_rate: Float? = 100f
    var pk_league_duration_minutes_list: List<Int>? = null
    var pk_league_contribution_tip: String? = null
    var pk_league_reward_tip: String? = null
    var pk_league_punish_tip: String? = null
    var pk_league_punish_conditions: String? = null
    var pk_league_rules_text: String? = null
    var pk_family_rules_text: String? = null
    var pk_family_rules_text2: String? = null
    var pk_league_rules_url: String? = null
}
