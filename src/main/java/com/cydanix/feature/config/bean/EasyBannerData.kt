package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A banner of the party page: its image and the page a tap opens. */
class EasyBannerData : BaseBean() {
    var bg_url: String? = null
    var h5_url: String? = null
}
