/*
 * Carries a steal list: the remaining amount and the members shown in it. Gson maps the JSON names
 * residue_amount and list to these properties.
 */
package com.quararo.game.game_common.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName

data class GardenGameStealListBean(

    @SerializedName("residue_amount")
    val residue_amount: Long,

    @SerializedName("list")
    val list: List<Member>?,

    ) : BaseBean() {
    @Keep
    data class Member(
        var id: String? = null,

        var member_id: String? = null,

        val nickname: String? = null,

        @SerializedName("avatar_url")
        val avatar: String? = null,

        val svga_name: String? = null,

        @SerializedName("steal_amount")
        val stealNum: Long,

        @SerializedName("playmate_flag")
        val isPlaymate: Boolean,

        ) : BaseBean()

}
