package com.cydanix.core.common.data.pay

import com.daltavia.core.common.bean.BaseBean

/**
 * Whether the first-charge offer is active for the current user, until deadline (in seconds),
 * with the image its page shows.
 */
class FirstPayStatusBean : BaseBean() {
    var activate: Boolean? = null
    var deadline: Long? = null
    var page_image: String? = null
    var header_image: String? = null
    var footer_image: String? = null
}
