/*
 * Nests three data classes: an Item's optional Ext holds an optional Leader, with each field bound
 * to its JSON key through SerializedName.
 */
package com.quararo.game.game_redpackage.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

class RecommendRoomInfo : BaseBean() {
  data class Item(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("ext")
    val ext: Ext? = null
  ) : BaseBean()

  data class Leader(
    // 头像
    @SerializedName("avatar_url")
    val avatar: String?,

    // 昵称
    @SerializedName("nickname")
    val nickname: String?,
  ) : BaseBean()

  data class Ext(
    @SerializedName("leader")
    val leader: Leader?,
  ) : BaseBean()
}
