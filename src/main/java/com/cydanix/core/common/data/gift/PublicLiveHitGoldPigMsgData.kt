package com.cydanix.core.common.data.gift

import com.cydanix.core.common.data.member.Member
import java.io.Serializable

/** A gold pig in a room: who hits it, who watches, and the pig's level and prize range. */
class PublicLiveHitGoldPigMsgData : Serializable {
    var action: Int? = null
    var room_id: Int? = null
    var member: Member? = null
    var gift: Gift? = null
    var watchers: List<Member>? = null
    var hasNext: Boolean? = null
    var golden_pig: GoldenPig? = null

    class GoldenPig : Serializable {
        var unique_id: String? = null
        var level: Int? = null
        var gold_cost: Int? = null
        var next_min_value: Int? = null
        var next_max_value: Int? = null
        var piglet: Int? = null
        var deadline_timestamp: Long? = null
    }
}
