package com.cydanix.feature.member.member_wallet.brasano.network

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

/**
 * 商品信息。
 */
class MelnoVikGoodsResponse : BaseBean() {
    /**
     * 商品 ID。
     */
    @SerializedName("goods_id")
    var goodsId: Long = 0L

    /**
     * 商品名。
     */
    var name: String? = null

    /**
     * 描述。
     */
    var desc: String? = null

    /**
     * 图标 URL。
     */
    var icon: String? = null

    /**
     * 积分价格。
     */
    var price: Long? = null

    /**
     * 天数。
     */
    var day: Int? = null

    /**
     * 是否已拥有。
     */
    var owned: Boolean? = null

    /**
     * 子商品列表。
     */
    @SerializedName("sub_items")
    var subItems: List<MelnoVikSubItemResponse>? = null
}
