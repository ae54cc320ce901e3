package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABTTLogSwitch : BaseBean() {
    var is_switch_on: Boolean? = null
    /**
     * 3 × 60 × 1000 = 180000, three minutes if milliseconds.
     */
    var check_interval: Long? = 3 * 60 * 1000
}
