/*
 * Holds one nullable on/off flag, which stays null until a value is assigned.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABAlipayWithdraw : BaseBean() {
    var is_switch_on: Boolean? = null
}
