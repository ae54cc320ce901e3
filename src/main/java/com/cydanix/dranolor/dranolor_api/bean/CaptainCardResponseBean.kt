package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class CaptainCardResponseBean : BaseBean() {
    /** Whether the ask went out; false while the ask is still cooling down. */
    var ok: Boolean = false
    /** Seconds left before the member may ask again. */
    var inColdTime: Long = 0L
}
