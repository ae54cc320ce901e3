/*
 * Fleet task progress: rank, score gap text, duration against a default cap of 120, task rows and
 * total score.
 */
package com.cydanix.dranolor.dranolor_api.fleet.bean

import com.daltavia.core.common.bean.BaseBean

class FleetTaskInfo : BaseBean() {
    var cur_rank: String? = null
    var gap_score_desc: String? = null
    var motercade_cur_duration: Int = 0
    var motercade_max_duration: Int = 120
    var task_detail: MutableList<FleetTaskItem>? = null
    var total_score: Int = 0
}
