/*
 * Carries the outcome of a CP PK and its rewards; result takes a CP_PK_RESULT_* value: 0 draw, 1
 * win, 2 fail.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

class CpPkResultInfo : BaseBean() {
  var result = 0
  var pk_type = 0
  var gold_desc: String? = null
  var gold_integral = 0
  var intimacy = 0
  var win_times = 0
  var reward: String? = null

  companion object {
    const val CP_PK_RESULT_DRAW = 0
    const val CP_PK_RESULT_WIN = 1
    const val CP_PK_RESULT_FAIL = 2
  }
}
