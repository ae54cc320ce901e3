package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

class PKProgressInfo : BaseBean() {

  var progress = 0
  var cur_num = 0
  var total_num = 0
  var other_mic_num = 0
  var content: String? = null
  var random_texts: List<String>? = null
  var id_sets: List<String>? = null
  var game_icon: String? = null
  var mic_num: Int? = null

  /**
   * The deadlines default to 0L rather than null. game_level starts at 1 and mic_num at null.
   */
  var pk_deadline: Long? = 0L
  var penalty_deadline: Long? = 0L
  var pk_status: Int? = 0
  var scores: Long? = 0L
  var pk_result: Int? = 0
  var game_level: Int? = 1

  /** The tip of a PK's added time: its text and when the added time ends. */
  var add_up_content: String? = null
  var add_up_time: Long? = 0L
}
