package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The family red packet's state (progress_status) and the epoch seconds at which it is prepared,
 * starts, gives its reward and ends.
 */
class FamilyRedPacketData : BaseBean() {
    var progress_status: Int = 0
    var prepare_timestamp: Long = 0L
    var start_timestamp: Long = 0L
    var reward_timestamp: Long = 0L
    var end_timestamp: Long = 0L
}
