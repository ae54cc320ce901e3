package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A car queue area. */
class AreaItem : BaseBean() {
    var area_name: String? = null
}
