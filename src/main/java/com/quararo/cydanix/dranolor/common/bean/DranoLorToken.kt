package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Same shape as DranoLorRoomWrapper, and room may be null.
 */
class DranoLorToken : BaseBean() {
  var room: DranoLorRoom? = null
}
