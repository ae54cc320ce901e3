package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of the heart quick-match game: its level, its two members and the server's time of
 * the level's start. Fields are added as their readers need them.
 */
class HeartQuickMatchData : BaseBean() {
    var game_id: Int? = null
    var game_level: Int? = null
    var members: MutableList<DranoLorMember>? = null
    var cur_timestamp: Long? = null
}
