package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A room that a match found: its id (null when none was found), its type and mode, and where the
 * match came from.
 */
class MatchResultBean : BaseBean() {
    var id: Int? = null
    var room_type: Int? = null
    var mode: Int? = null
    var come_from: String? = null
}
