package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The room's online reward (garden reward) as the server returns it: what the member has earned,
 * the double-reward window, the round progress and the family the reward asks them to join.
 */
class RoomRewardInfoBean : BaseBean() {
    /** Whether the room shows the reward entry at all. */
    var isShowReward: Boolean = false
    /** What has been earned this round. */
    var earnings: Earnings? = null
    /** Whether the double reward is on, and the server second it ends. */
    var is_double: Boolean = false
    var double_deadline_unix_s: Long = 0L
    /** The current round's length and end. */
    var progress: Progress? = null
    /** The member's own family (0 when they have none). */
    var my_family_id: Int = 0
    /** The family the join dialog applies to. */
    var target_family_id: String? = null

    /** goldVal coins and redPacket red packets earned; addRate is the family bonus as a fraction. */
    class Earnings : BaseBean() {
        var goldVal: Long = 0L
        var redPacket: Long = 0L
        var addRate: Double = 0.0
    }

    /** roundTotalProgress is the round's length in seconds, roundEndUnixS its end (server seconds). */
    class Progress : BaseBean() {
        var roundTotalProgress: Long = 0L
        var roundEndUnixS: Long = 0L
    }
}
