package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** The result of picking in the garden game. */
class GardenPickResult : BaseBean() {
    var amount: Int? = null
    /** Gold and red-packet amount taken by the pick. */
    var gold_val: Long? = null
    var red_packet: Long? = null
}
