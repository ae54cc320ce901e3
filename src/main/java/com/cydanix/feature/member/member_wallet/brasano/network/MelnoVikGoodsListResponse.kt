package com.cydanix.feature.member.member_wallet.brasano.network

import com.daltavia.core.common.bean.BaseBean

/**
 * 商品列表返回体。
 */
class MelnoVikGoodsListResponse : BaseBean() {
    /**
     * 当前积分。
     */
    var score: Long = 0L

    /**
     * 商品分组列表。
     */
    var groups: List<MelnoVikGoodsGroupResponse>? = null
}
