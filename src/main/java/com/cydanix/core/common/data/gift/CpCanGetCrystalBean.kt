package com.cydanix.core.common.data.gift

import com.daltavia.core.common.bean.BaseBean

/** Whether the CP pair can still collect a crystal in the blind-date time (false once the daily times are used up). */
class CpCanGetCrystalBean : BaseBean() {
    var can_get: Boolean = false
}
