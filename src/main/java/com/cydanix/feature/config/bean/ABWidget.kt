/*
 * Holds two nullable widget flags, both defaulting to false.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABWidget : BaseBean() {
    var widgetUpdateEmojiComment: Boolean? = false
    var jumpImmersiveComment: Boolean? = false
}
