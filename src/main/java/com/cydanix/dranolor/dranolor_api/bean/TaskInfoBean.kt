package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of the room APIs (returned or sent as it is named). Fields are added as their readers need them.
 */
class TaskInfoBean : BaseBean() {
    var task_id: Int? = null
    var cur_progress: Int? = null
    var cur_round: Int? = null
    var full_per_round: Int? = null
    var is_wait_affirm: Boolean? = null
}
