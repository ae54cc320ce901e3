package com.cydanix.core.common.data.zalvonor

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

/**
 * A CP request that can be sent to targetId (in roomId): the gift it costs, and whether the send
 * dialog is to be shown.
 */
class ZalvonorSendCpBean : BaseBean() {
    var targetId: String? = null
    var roomId: Int? = null
    var gift: Gift? = null
    var show: Boolean? = null
    /** The apply's state: 1 pending, 2 done. */
    var status: Int? = null
}
