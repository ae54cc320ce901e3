/*
 * Mutable per-member result row with identity, display text, flags and integer score, rank and
 * duration, which default to null, false or 0.
 */
package com.cydanix.dranolor.dranolor_api.gamematch.bean

import com.daltavia.core.common.bean.BaseBean

class GmMemberScore : BaseBean() {

    var avatar: String? = null
    var game_duration : Int = 0
    var has_follow: Boolean = false
    var has_send: Boolean = false
    var id: String? = null
    var is_ai: Boolean = false
    var is_escaped: Boolean = false
    /**
     * is_win is an Int, unlike the Boolean is_ flags beside it.
     */
    var is_win: Int = 0
    var member_id: String? = null
    var nickname: String? = null
    var rank: Int = 0
    var score: Int = 0
}
