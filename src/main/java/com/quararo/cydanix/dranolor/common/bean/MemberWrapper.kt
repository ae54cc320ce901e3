/*
 * Carries a member list or a single member with extra counters; every field except find_female may
 * be null.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

import com.cydanix.core.common.data.member.Member

class MemberWrapper : BaseBean() {

  var find_female = 0
  var items: List<Member>? = null
  var member: Member? = null
  var limit_deadline: Long? = null
  var residue_times: Int? = null
  var anchor_rank: Int? = null
}
