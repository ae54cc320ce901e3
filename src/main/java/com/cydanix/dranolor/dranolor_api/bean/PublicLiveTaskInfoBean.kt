package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class PublicLiveTaskInfoBean : BaseBean() {
    /** The anchor's task figures: live minutes, CP pairs, playmates, first CP boxes, each with its score. */
    var live_duration_minutes: Int? = null
    var live_duration_minutes_tips: String? = null
    var cp_count: Int? = null
    var cp_count_score: Int? = null
    var non_newbies_count: Int? = null
    var non_newbies_count_score: Int? = null
    var newbies_count: Int? = null
    var newbies_count_score: Int? = null
    var first_cp_box_count: Int? = null
    var first_cp_box_count_score: Int? = null
    var accumulated_total_score: Int? = null
    /** The anchor rank: total score, place, and the gap to the one above. */
    var total_score: Int? = null
    var rank: Int? = null
    var distance_to_prev_score: Int? = null
}
