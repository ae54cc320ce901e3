package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean
import com.cydanix.core.common.data.member.Member

/** The couple of a wedding hall. */
class WeddingInfo : BaseBean() {
  var bridegroom: Member? = null
  var bride: Member? = null
}
