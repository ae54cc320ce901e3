package com.cydanix.feature.member.member_wallet.brasano.network

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

/**
 * 积分商城入口信息。
 */
class MelnoVikEntranceResponse : BaseBean() {
    /**
     * 是否展示积分商城入口。
     */
    @SerializedName("show_entrance")
    var showEntrance: Boolean = false

    /**
     * 是否展示 NEW 标签。
     */
    @SerializedName("show_new_tag")
    var showNewTag: Boolean = false
}
