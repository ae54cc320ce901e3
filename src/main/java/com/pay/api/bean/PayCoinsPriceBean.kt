/*
 * Coin price entry; isCheck starts false, so entries begin unchecked.
 */
package com.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

data class PayCoinsPriceBean(
        var id: Int,
        var coins: Int,
        var price: Int,
        var isCheck: Boolean = false
) : BaseBean()
