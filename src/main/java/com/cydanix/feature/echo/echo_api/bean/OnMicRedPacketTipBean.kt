package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** An on-mic red packet offer of a room. */
class OnMicRedPacketTipBean : BaseBean() {
    var can_show: Boolean = false
    var room_id: Int? = null
    var duration_minutes: Int? = null
    var money_num: Int? = null
}
