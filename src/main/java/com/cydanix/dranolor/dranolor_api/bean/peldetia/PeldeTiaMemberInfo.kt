package com.cydanix.dranolor.dranolor_api.bean.peldetia

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * The current member's state in the room's red packet rain (and its boss fight): the rain's
 * progress, whether and how often the member assisted, and the boss's rank lists.
 */
class PeldeTiaMemberInfo : BaseBean() {
    var rain_data: RainData? = null
    var assisted: Boolean? = null
    var assisted_times: Int? = null
    var assisted_user_list: ArrayList<String>? = null
    var mic_num: Int? = null
    var role: Role? = null
    var damage_list: List<Member>? = null
    var rage_list: List<Member>? = null
    var defense_list: List<Member>? = null

    /** The rain's progress; the timestamps are in seconds. */
    class RainData : BaseBean() {
        var progress_status: Int? = null
        var progress_max: Int? = null
        var current_progress: Int? = null
        var countdown_timestamp: Long? = null
        var close_timestamp: Long? = null
        var ending_timestamp: Long? = null
        var max_rage: Int? = null
        var rage_value: Int? = null
        var max_defense: Int? = null
        var defense_value: Int? = null
    }

    /** The boss's fighting values. */
    class Role : BaseBean() {
        var hp: Int? = null
        var max_hp: Int? = null
        var attack: Int? = null
        /** When the member can revive, in seconds. */
        var revive_timestamp: Long? = null
    }
}
