package com.cydanix.feature.member.member_wallet.brasano.network

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

/**
 * 商品大类信息。
 */
class MelnoVikGoodsGroupResponse : BaseBean() {
    /**
     * 商品大类类型标识。
     */
    var type: Int = 0

    /**
     * 商品大类名称。
     */
    @SerializedName("type_name")
    var typeName: String? = null

    /**
     * 商品列表。
     */
    var goods: List<MelnoVikGoodsResponse>? = null
}
