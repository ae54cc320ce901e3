package com.pay.api.bean

import lib.common.data.bean.model.BaseBean

/**
 * Equality includes isCheck, so checked and unchecked copies are not equal.
 */
data class PayCoinsPriceBean(
        var id: Int,
        var coins: Int,
        var price: Int,
        var isCheck: Boolean = false
) : BaseBean()
