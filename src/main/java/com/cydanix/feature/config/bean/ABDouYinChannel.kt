/*
 * The switch defaults to true, and the request duration defaults to 3600000, which is one hour in
 * milliseconds.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABDouYinChannel : BaseBean() {
    var is_switch_on: Boolean? = true
    var permission_request_duration: Long? = 3600000
}
