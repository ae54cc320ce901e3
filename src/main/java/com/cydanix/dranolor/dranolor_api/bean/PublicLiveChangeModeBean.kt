package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/** One entry of the room's change-mode menu: the room mode it switches to and the name the menu shows. */
class PublicLiveChangeModeBean : BaseBean() {
    var mode: Int? = null
    var modeName: String? = null
}
