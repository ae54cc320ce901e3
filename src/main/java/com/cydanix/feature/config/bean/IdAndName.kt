package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** An id and its name, selectable in a list. */
class IdAndName : BaseBean() {
    var id: Int? = null
    var name: String? = null
    var selected: Boolean? = null
}
