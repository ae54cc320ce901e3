package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The small-amount cash request shown at the top: its icon, title and description.
 */
class CashSmallAmountBean : BaseBean() {
    var icon: String? = null
    var title: String? = null
    var desc: String? = null
}
