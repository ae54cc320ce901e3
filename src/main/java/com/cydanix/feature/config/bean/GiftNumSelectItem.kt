package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A gift number choice of the gift panel. */
class GiftNumSelectItem : BaseBean() {
    var num: Int? = null
    var name: String? = null
}
