package com.cydanix.feature.member.member_wallet.brasano.network

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

/**
 * 积分消耗记录列表返回体。
 */
class MelnoVikRecordsResponse : BaseBean() {
    /**
     * 记录列表。
     */
    var list: List<MelnoVikRecordResponse>? = null

    /**
     * 是否还有更多数据。
     */
    @SerializedName("has_more")
    var hasMore: Boolean? = null
}
