package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean

/** An error the server returns with a code, message and optional link. */
class ErrorInfo() : BaseBean() {
    var code: Int? = null
    var msg: String? = null
    var url: String? = null

    constructor(code: Int?, msg: String?, url: String?) : this() {
        this.code = code
        this.msg = msg
        this.url = url
    }
}
