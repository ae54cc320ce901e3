/*
 * Pairs a non-null switch, false by default, with optional icon and jump URLs.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABBestHostSwitch : BaseBean() {
    var is_switch_on = false
    var icon_url: String? = null
    var jump_url: String? = null
}
