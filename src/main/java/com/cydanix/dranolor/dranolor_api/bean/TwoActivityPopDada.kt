package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One pop-up of TwoActivityDada: its type (reported when it is shown), its picture and the link
 * that confirming it opens.
 */
class TwoActivityPopDada : BaseBean() {
    var type: String? = null
    var picture: String? = null
    var target_on_confirm: String? = null
}
