package com.cydanix.feature.member.member_wallet.brasano.network

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

/**
 * 商品子项。
 */
class MelnoVikSubItemResponse : BaseBean() {
    /**
     * 子项 ID。
     */
    @SerializedName("item_id")
    var itemId: Long = 0L

    /**
     * 子项名称。
     */
    var name: String? = null

    /**
     * 子项图标 URL。
     */
    var icon: String? = null

    /**
     * 是否已拥有。
     */
    var owned: Boolean? = null
}
