package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One piggy bank transaction: the amount, its description and when it happened (seconds).
 */
class PiggyTransactionDetailBean : BaseBean() {
    var amount: Long? = null
    var desc: String? = null
    var createdTs: Long? = null
}
