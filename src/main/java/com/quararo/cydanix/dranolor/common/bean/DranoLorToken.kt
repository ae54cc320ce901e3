package com.quararo.cydanix.dranolor.common.bean

import core.common.data.bean.base.BaseBean

/**
 * Same shape as DranoLorRoomWrapper, and room may be null.
 */
class DranoLorToken : BaseBean() {
  var room: DranoLorRoom? = null
}
