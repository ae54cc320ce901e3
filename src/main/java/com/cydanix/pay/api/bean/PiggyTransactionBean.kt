package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A page of piggy bank transactions; error is the server's message when the page failed.
 */
class PiggyTransactionBean : BaseBean() {
    var page: Int = 0
    var error: String? = null
    var recordList: List<PiggyTransactionDetailBean>? = null
}
