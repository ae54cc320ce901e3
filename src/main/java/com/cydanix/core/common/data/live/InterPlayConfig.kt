package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * One interplay the pet offers (SpinePetConfigInfo.interplays): its menu art and what it costs.
 * cost_type 0 is free; other values name what price is paid in.
 */
class InterPlayConfig : BaseBean() {
    var type: Int? = null
    var cost_type: Int? = null
    var price: Int? = null
    var background_icon: String? = null
    var name_icon: String? = null
}
