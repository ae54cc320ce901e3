package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

import com.cydanix.core.common.data.member.Member

class SongInfo : BaseBean() {
  var song_id: Int? = null
  var name: String? = null
  var category: String? = null
  var category_id : Int ? = null
  var singer: String? = null
  var avatar: String? = null
  var url: String? = null
  var size: Int? = 0
  /**
   * isCheck and isPlaying are nullable Booleans, so test them with == true.
   */
  var isCheck: Boolean? = false
  var isPlaying: Boolean? = false
  var source: String? = null
  var uploader: Uploader? = null
  var player: Member? = null
  /**
   * status and isAdded are the only non-nullable fields.
   */
  var status: Int = 0
  var isAdded: Boolean = false
  /** Marks a song of the room's current play list among search results (set on the client). */
  var is_room_song: Boolean = false
}
