/*
 * Gathers league outcome data: impunity_times, a self entry, a ContributionMember list, award
 * lists as AwardItem and AwardItemV2, and punish items.
 */
package com.cydanix.dranolor.dranolor_api.pk.bean

import com.daltavia.core.common.bean.BaseBean

class PKLeagueRewardPunishBean : BaseBean() {
    var impunity_times: Int? = 0
    var self_data: ContributionMember? = null
    var list: ArrayList<ContributionMember>? = null
    var award_data: ArrayList<AwardItem>? = null
    var award_data_v2: ArrayList<AwardItemV2>? = null
    var punish_data: ArrayList<PunishItem>? = null
}
