/*
 * Every setting here is nullable, so a null means no value was given for it rather than off or
 * zero.
 */
package com.daltavia.core.wss.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Remote switches for recording message delivery times.
 */
class WssRecordConfig : BaseBean() {
    var is_switch_on: Boolean? = null
    var report_interval: Long? = null
    var record_keep_time: Long? = null
    var last_id_number_array: Array<Int?>? = null
    var enable_wss_ack_message_report: Boolean? = null
    var sampling_rate: Int? = null
}
