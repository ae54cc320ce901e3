package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class RainFloatRoomResult : BaseBean() {
    /** The league room where the red-packet rain falls. */
    var league_room_id: Int? = null
}
