package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** AI recording settings of live rooms (live_room_ai_config). */
class LiveRoomAiConfig : BaseBean() {
    var android_record_volume_divider: Int? = null
    var record_max_time: Int? = null
    var time_interval: Long? = null
}
