package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** Alipay registration state: auth_code 1 means done. */
class ZfbAuthResult : BaseBean() {
    var auth_code: Int? = null
    var auth_desc: String? = null
}
