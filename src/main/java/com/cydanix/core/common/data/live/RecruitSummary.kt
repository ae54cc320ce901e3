package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class RecruitSummary : BaseBean() {
    /** 1 while a recruit runs (until hi_end_at), 2 while it cools down (until cooldown_end_at); seconds. */
    var hi_level: Int? = null
    var hi_end_at: Long = 0L
    var cooldown_end_at: Long = 0L
    var current_num: Int? = null
    var total_num: Int? = null
    /** Recruit times left today: in all, of the basic allowance and of the extra ones. */
    var residue_times: Int = 0
    /** The host's rank among recruiters; -1 when not ranked. */
    var anchor_rank: Int = -1
    var residue_basic: Int = 0
    var residue_extra: Int = 0
    /** The members recruited so far. */
    var users: List<com.cydanix.core.common.data.member.Member>? = null
}
