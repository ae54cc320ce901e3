package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/** One label of the room evaluation: its id (sent as a mark), its text, and whether it is chosen. */
class EvaluateBean : BaseBean() {
    var id: Int = 0
    var evaluate: String? = null
    var selected: Boolean = false
}
