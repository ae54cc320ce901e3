package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** Where to send the user to register with Alipay, and the registration number to verify. */
class ZfbAuthParamsResult : BaseBean() {
    var out_register_id: String? = null
    var register_url: String? = null
}
