/*
 * Holds a single non-null switch that defaults to false.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABQuickChatSwitch : BaseBean() {
    var is_switch_on = false
}
