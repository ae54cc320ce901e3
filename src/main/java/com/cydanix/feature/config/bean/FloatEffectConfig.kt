package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The relation-bind float's effect switch, and the effect gift id for each level (keyed by the level
 * as text).
 */
class FloatEffectConfig : BaseBean() {
    var enableEffect: Boolean? = null
    var effectMap: Map<String, Any>? = null
}
