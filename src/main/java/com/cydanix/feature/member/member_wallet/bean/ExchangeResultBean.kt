/*
 * Carries score, coin and balance as nullable longs, each null until set.
 */
package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

class ExchangeResultBean : BaseBean() {
    var score: Long? = null
    var coin: Long? = null
    var balance: Long? = null
}
