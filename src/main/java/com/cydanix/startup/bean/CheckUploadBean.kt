package com.cydanix.startup.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Whether this member is on the server's list for uploading crash logs.
 */
class CheckUploadBean : BaseBean() {
    var has_me: Boolean? = null
}
