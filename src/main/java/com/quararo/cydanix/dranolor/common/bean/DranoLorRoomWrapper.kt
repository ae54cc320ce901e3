package com.quararo.cydanix.dranolor.common.bean

import core.common.data.bean.base.BaseBean

/**
 * room stays null when the payload carries no room object.
 */
class DranoLorRoomWrapper : BaseBean() {
  var room: DranoLorRoom? = null
}
