package com.quararo.game.game_common.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * list can be null as well as empty; residue_amount and each member's stealNum are non-null.
 */
data class GardenGameStealListBean(

    @JsonKey("residue_amount")
    val residue_amount: Long,

    @JsonKey("list")
    val list: List<Member>?,

    ) : BaseBean() {
    @Keep
    data class Member(
        var id: String? = null,

        var member_id: String? = null,

        val nickname: String? = null,

        @JsonKey("avatar_url")
        val avatar: String? = null,

        val svga_name: String? = null,

        @JsonKey("steal_amount")
        val stealNum: Long,

        @JsonKey("playmate_flag")
        val isPlaymate: Boolean,

        ) : BaseBean()

}
