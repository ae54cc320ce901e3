package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * setting may be null, which differs from an empty list.
 */
class SpinePetConfig : BaseBean() {

    var setting: List<DressConfig>? = null
}
