/*
 * Response holding an optional gift banner list and an integer type, default 0.
 */
package com.daltavia.business.gift.view.panel.bean

import com.daltavia.core.common.bean.BaseBean
import com.daltavia.business.gift.common.bean.GiftBannerBean

class GiftBannerResponse : BaseBean() {
    var data: MutableList<GiftBannerBean>? = null
    var type = 0
}
