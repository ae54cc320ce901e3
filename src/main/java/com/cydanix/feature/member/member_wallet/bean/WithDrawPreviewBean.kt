package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean
import java.util.ArrayList

/** What a withdraw would pay out (amounts in cents), with the accounts it can go to. */
class WithDrawPreviewBean : BaseBean() {
    var bank_type: String? = null
    var bank_account: String? = null
    var bank_phone: String? = null
    var money: Long? = null
    var real_money: Long? = null
    var limit_amount: Long? = null
    var requested_amount: Long? = null
    var limit_info: String? = null
    var accounts: ArrayList<WithDrawAccountBean>? = null
}
