package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The room socket's GARDEN_IN_ROOM_AWARD message: the double-reward window, the earnings so far,
 * the round progress, and the award just claimed (if any).
 */
class RoomRewardMessageBean : BaseBean() {
    var is_double: Boolean = false
    var double_deadline_unix_s: Long = 0L
    var earnings: RoomRewardInfoBean.Earnings? = null
    var progress: RoomRewardInfoBean.Progress? = null
    var award: RoomRewardInfoBean.Earnings? = null
}
