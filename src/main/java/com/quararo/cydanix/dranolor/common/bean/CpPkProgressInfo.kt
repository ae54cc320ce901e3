/*
 * Carries the progress of a CP PK between sides 1 and 2: each side's PK value, bounty and members,
 * plus stage, end time and room; pk_stage runs from request (1) to end (4).
 */
package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

import com.cydanix.core.common.data.member.Member

class CpPkProgressInfo : BaseBean() {
  var cp_pk_value_1 = 0
  var cp_bounty_1 = 0
  var cp_pk_value_2 = 0
  var cp_bounty_2 = 0
  var end_timestamp = 0L
  var req_uid = 0L
  var pk_stage = 0
  var room_id: String? = null
  var show_type = 0
  var pk_type = 0
  var cp_info_1: List<Member>? = null
  var cp_info_2: List<Member>? = null

  companion object {
    const val PK_STAGE_REQUEST = 1
    const val PK_STAGE_START = 2
    const val PK_STAGE_PKING = 3
    const val PK_STAGE_END = 4
  }
}
