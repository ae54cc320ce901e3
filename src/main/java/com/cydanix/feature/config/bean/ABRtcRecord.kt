/*
 * Holds recording settings with interval and keep-time defaults of 10000 and 60000, a non-null
 * minimum volume of 10, and an optional last_id_number_array.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABRtcRecord : BaseBean() {
    var is_switch_on: Boolean? = false
    var zego_anchor_talk_report_interval: Long? = 10000
    var enable_zego_vad: Boolean? = null
    var zego_min_volume: Int = 10
    var zego_anchor_talk_keep_time: Long? = 60000
    var report_interval: Long? = null
    var record_keep_time: Long? = null
    var last_id_number_array: Array<Int?>? = null

}
