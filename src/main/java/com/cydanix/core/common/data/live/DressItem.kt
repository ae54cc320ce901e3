package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** One dress of a pet and whether the pet wears it. */
class DressItem : BaseBean() {
    var dress_id: Int? = null
    var dressing: Boolean? = null
}
