/*
 * Pairs an id with a numeric status, both exposed to Java as fields.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class LiveStatus : BaseBean() {
    @JvmField
    var id: String? = null
    @JvmField
    var status = 0

}
