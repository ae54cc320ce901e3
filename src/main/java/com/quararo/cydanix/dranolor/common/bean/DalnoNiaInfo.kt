package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

/** The zego mini game running in a room. */
class DalnoNiaInfo : BaseBean() {
  var id: String? = null
}
