/*
 * Holds the nullable name and icon of one punishment entry in PKLeagueRewardPunishBean.
 */
package com.cydanix.dranolor.dranolor_api.pk.bean

import com.daltavia.core.common.bean.BaseBean

class PunishItem: BaseBean() {
    var name: String? = null
    var icon: String? = null
}
