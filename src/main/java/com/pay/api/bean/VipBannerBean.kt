/*
 * Banner entry; description defaults empty, drawable to 0, and mVipType to 1.
 */
package com.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

data class VipBannerBean(
        var rightType: Int,
        var rightName: String,
        var rightDes: String = "",
        var rightDrawable: Int = 0,
        var mVipType: Int = 1
) : BaseBean()
