package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** One income or exchange record; amount is signed, created_timestamp in seconds. */
class IncomeBean : BaseBean() {
    var desc: String? = null
    var amount: Long = 0
    var created_timestamp: Long? = null
    var date_title: String? = null
    var statusDesc: String? = null
}
