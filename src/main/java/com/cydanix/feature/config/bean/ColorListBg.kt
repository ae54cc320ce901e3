package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A gradient of two colors. */
class ColorListBg : BaseBean() {
    var startColor: String? = null
    var endColor: String? = null
}
