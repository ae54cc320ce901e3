/*
 * Holds one nullable switch, which stays null until a value is assigned.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABGiftRelationBlindSwitch : BaseBean() {
    var is_switch_on: Boolean? = null
}
