package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** The live room a moment's member is in now: its id and live mode (20, 24, ...). */
class MomentRoom : BaseBean() {

    var in_room_id: String? = null

    var live_mode: Int? = null
}
