package com.cydanix.feature.member.member_wallet.brasano.network

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

/**
 * 单条积分消耗记录。
 */
class MelnoVikRecordResponse : BaseBean() {
    /**
     * 商品名。
     */
    var name: String? = null

    /**
     * 商品图标 URL。
     */
    var icon: String? = null

    /**
     * 天数。
     */
    var day: Int? = null

    /**
     * 消耗积分。
     */
    @SerializedName("cost_score")
    var costScore: Long? = null

    /**
     * 记录创建时间。
     */
    @SerializedName("created_at")
    var createdAt: Long? = null
}
