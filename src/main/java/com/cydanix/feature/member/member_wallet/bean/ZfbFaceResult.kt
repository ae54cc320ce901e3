package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** Alipay face check result: auth_code 1 means passed; auth_desc is the server's text. */
class ZfbFaceResult : BaseBean() {
    var auth_code: Int? = null
    var auth_desc: String? = null
}
