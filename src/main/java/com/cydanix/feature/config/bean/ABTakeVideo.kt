/*
 * Holds one nullable Android-only switch, which is null until a value is assigned.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABTakeVideo : BaseBean() {
    var is_switch_on_android: Boolean? = null
}
