/*
 * Gson-mapped recommended-room data, with each item carrying an optional extension that holds an
 * optional leader profile.
 */
package com.velneto.game.mining.bean

import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName
class RecommendRoomInfo : BaseBean() {

    /**
     * Id and mode default to 0 and ext to null when their keys are missing.
     */
    data class Item(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("mode")
        val mode: Int = 0,
        @SerializedName("ext")
        val ext: Ext? = null,
    ) : BaseBean()

    data class Ext(
        val leader: Leader?
    ) : BaseBean()

    data class Leader(
        @SerializedName("avatar_url")
        val avatar: String?,
        @SerializedName("nickname")
        val nickname: String?,
    ) : BaseBean()
}
