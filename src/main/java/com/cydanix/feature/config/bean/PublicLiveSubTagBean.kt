package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A public live sub tag. */
class PublicLiveSubTagBean : BaseBean() {
    var show_name: String? = null
    var multi_num: Int? = null
    var tags: List<IdAndName>? = null
}
