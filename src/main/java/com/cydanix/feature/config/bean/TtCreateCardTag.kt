package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A card classification tab (tt_card_classify_tabs). */
class TtCreateCardTag : BaseBean() {
    var id: Int? = null
    var name: String? = null
    var selected: Boolean? = null
}
