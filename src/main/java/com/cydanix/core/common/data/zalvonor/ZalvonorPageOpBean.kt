/*
 * Carries one page operation as a bean: an integer operation code from the companion constants,
 * plus a success flag and optional extra string, nested bean, unlock amount and gift.
 */
package com.cydanix.core.common.data.zalvonor

import com.daltavia.core.common.bean.BaseBean

data class ZalvonorPageOpBean(
    var operation: Int,
    var success: Boolean = false,
    var extra: String = "",
    var extraBean: BaseBean? = null,
    var unLockMoney: Int = 0,
    var gift: com.cydanix.core.common.data.gift.Gift? = null
): BaseBean() {
    /**
     * The ten codes run from 0 to 9 with no gaps or duplicates, and nothing in this class checks
     * that operation holds one of them.
     */
    companion object {
        const val OP_INVITE_BECOME_RELATION = 0
        const val OP_SEND_KEEP_SAKE = 1
        const val OP_CHANGE_KEEP_SAKE_DISPLAY = 2
        const val OP_ACCEPT = 3
        const val OP_REJECT = 4
        const val OP_SHOW_RECEIVED = 5
        const val OP_BALANCE_NOT_ENOUGH = 6
        const val OP_NEED_EXPEND_SELF_RELATION_POSITION = 7
        const val OP_NEED_EXPEND_OTHER_RELATION_POSITION = 8
        const val OP_SWITCH_ZALVONOR = 9
    }
}
