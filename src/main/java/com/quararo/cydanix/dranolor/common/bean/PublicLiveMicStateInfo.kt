package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

class PublicLiveMicStateInfo : BaseBean() {

  var mic_num: Int? = null
  var state: Int? = null
  /**
   * uid is a String while member_id is an Int. All fields are nullable.
   */
  var uid: String? = null
  var mic_switch_nature: Int? = null
  var member_id: Int? = null
  var income_value: Long? = null
  /** True while this mic holder sings in KTV. */
  var player: Boolean = false
  /** A seat the KTV top row does not show (it stands only in the chorus layout). */
  var sightless: Boolean = false
  /** Whether this mic holder's microphone is open. */
  var isMicOpen: Boolean? = null

}
