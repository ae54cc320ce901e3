/*
 * One task row with a description and its current and maximum scores, stored as strings.
 */
package com.cydanix.dranolor.dranolor_api.fleet.bean

import com.daltavia.core.common.bean.BaseBean

class FleetTaskItem : BaseBean() {
    var cur_score: String? = null
    var desc: String? = null
    var max_score: String? = null
}
