package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** A withdraw account: bank_type is "bank" or "alipay". */
class WithDrawAccountBean : BaseBean() {
    var bank_type: String? = null
    var bank_account: String? = null
    var bank_phone: String? = null
    var default: Boolean = false
}
