package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** One way to feed the CP cat: its price and the free feeds left. */
class FeedConfig : BaseBean() {
    var price: Int? = null
    var free_times: Int? = null
    var type: Int? = null
    var cost_type: Int? = null
    var add_face_value: Int? = null
}
