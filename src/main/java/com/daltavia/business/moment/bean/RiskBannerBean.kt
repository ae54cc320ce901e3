package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** The configured banner that heads the recommend list: its image and the page a tap opens. */
class RiskBannerBean : BaseBean() {

    var bannerUrl: String? = null

    var jumpUrl: String? = null
}
