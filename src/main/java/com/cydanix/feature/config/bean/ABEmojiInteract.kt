/*
 * Holds a single nullable switch, which is null until a value is assigned.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 表情(emoji)互动
 */
class ABEmojiInteract : BaseBean() {
    var is_switch_on: Boolean? = null
}
