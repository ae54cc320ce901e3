package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** The room a female newcomer is guided to. */
class RoomMatchBean : BaseBean() {
    var room_id: Int? = null
    var room_type: Int? = null
}
