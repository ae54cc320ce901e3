/*
 * Pairs a Member with a current GmGameInfo and a last_plays list of GmGameInfo, and all three
 * fields are nullable.
 */
package com.cydanix.dranolor.dranolor_api.gamematch.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class GmMemberPlayGameInfo : BaseBean() {

    var cur_game_info: GmGameInfo? = null
    var last_plays: List<GmGameInfo>? = null
    var member: Member? = null
}
