package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

/** The TT game running in a room. */
class TTGameInfo : BaseBean() {
  var id: String? = null
}
