package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

import com.google.gson.annotations.SerializedName
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.config.bean.PublicLiveCategoryBean

class DranoLorExtBean : BaseBean() {
  var zego_game_info: DalnoNiaInfo? = null
  var tt_game_info: TTGameInfo? = null
  var sud_info: SudInfo? = null
  var pk_progress_info: PKProgressInfo? = null
  var cp_pk_progress_info: CpPkProgressInfo? = null
  /**
   * Non-nullable, so this field reads 0 rather than null when not sent.
   */
  var sex_more: Int = 0
  var request_join_id: Int? = null
  var leader: DranoLorMember? = null
  var wedding_info: WeddingInfo? = null

  /**
   * Maps the JSON key "nameplates". The initializer stays when that key is absent.
   */
  @SerializedName("nameplates")
  var family_nameplates: String? = "家族铭牌"
  var isSelfCreateFamily: Boolean? = null
  /** Whether the family is an operations family, as the server sends it. */
  var is_operations_family: Boolean? = null

  fun isOperationsFamily(): Boolean = is_operations_family == true
  /** Whether the room is a family's own room created through the market, as the server sends it. */
  var is_market_self_create_family: Boolean? = null
  fun isMarketSelfCreateFamily(): Boolean = is_market_self_create_family == true
  var family_rank_day: Int? = 0
  var family_rank_week: Int? = 0
  var family_assets: Long? = 0L
  var decorate_level: Int? = 0
  /** The decoration levels (backgrounds) this CP house may use. */
  var allow_decorate_level: List<Int>? = null
  var sweet_house_info: SweetHouseInfo? = null
  var pk_id: Int? = 0
  var family_grade: FamilyGrade? = null
  var league: FamilyLeague? = null
  /** The family's type (0 and 2 let the owner open the family data page). */
  var fty: Int? = null
  /**
   * The remaining nested objects stay null when the payload omits them.
   */
  var game_card: PublicLiveCategoryBean? = null
  /** The room's level and its badge; the sweet-space page of the room's CP. */
  var room_level: RoomLevel? = null
  var cp_space_url: String? = null
}

class RoomLevel : BaseBean() {
  var level: Int? = null
  var badge_url: String? = null
}

/** The CP sweet house a room shows: the suit (background) it wears. */
class SweetHouseInfo : BaseBean() {
  var suit_url: String? = null
  var relation_title: String? = null
  var intimacy_score: Long? = null
  var together_days: Int? = null
}
