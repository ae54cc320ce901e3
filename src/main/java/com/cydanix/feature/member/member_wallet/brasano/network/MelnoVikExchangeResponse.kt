package com.cydanix.feature.member.member_wallet.brasano.network

import com.daltavia.core.common.bean.BaseBean

/**
 * 兑换结果。
 */
class MelnoVikExchangeResponse : BaseBean() {
    /**
     * 积分。
     */
    var score: Long? = null
}
