/*
 * Keeps separate nullable Android and iOS switches, both defaulting to false.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABFeedbackSwitch : BaseBean() {
    var is_switch_on_android: Boolean? = false
    var is_switch_on_ios: Boolean? = false
}
