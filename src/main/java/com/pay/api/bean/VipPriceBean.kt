/*
 * Price option whose id is immutable; isCheck starts false, so options begin unchecked.
 */
package com.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

data class VipPriceBean(
        val id: Int,
        var length: Int,//时长
        var totalPrice: Int,//总价
        var unitPrice: Float,//单价
        var savePresent: Int,//节省百分比
        var isCheck: Boolean = false
) : BaseBean()
