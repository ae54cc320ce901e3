/*
 * Push and pull stream URLs and the pushing member's id, each nullable.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

class RtcServeBean : BaseBean() {
  var push_url: String? = null
  var pull_url: String? = null
  var push_member_id: String? = null
}
