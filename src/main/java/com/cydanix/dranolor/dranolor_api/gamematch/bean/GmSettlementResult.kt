/*
 * Settlement payload with game, room, scene and member ids, a game type, a count_down value and
 * the GmMemberScore list in user_result.
 */
package com.cydanix.dranolor.dranolor_api.gamematch.bean

import com.daltavia.core.common.bean.BaseBean

class GmSettlementResult : BaseBean() {

    var count_down: Long = 0
    var game_id: Long? = null
    var game_type: Int = 0
    var member_id: String? = null
    var room_id: Int? = null
    var scene_id: Long? = null
    var user_result: List<GmMemberScore>? = null
}
