/*
 * Names a room, a pk_id and target user ids for a request. Every field starts null.
 */
package com.cydanix.dranolor.dranolor_api.pk.bean

import com.daltavia.core.common.bean.BaseBean

class PKLeagueNonPunishRequestBody : BaseBean() {
    var room_id: String? = null
    var pk_id: Int? = null
    var target_uids: MutableList<String>? = null
}
