package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

/** The sud game running in a room. */
class SudInfo : BaseBean() {
  var sud_game_id: Long? = null
  var room_id: String? = null
}
