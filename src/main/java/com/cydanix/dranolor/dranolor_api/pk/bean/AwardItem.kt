/*
 * Holds nullable id, name and icon of one award in PKLeagueRewardPunishBean.
 */
package com.cydanix.dranolor.dranolor_api.pk.bean

import com.daltavia.core.common.bean.BaseBean

class AwardItem : BaseBean() {
    var id: Int? = 0
    var name: String? = null
    var icon: String? = null
}
