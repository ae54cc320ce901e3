/*
 * Wraps a single room, which may be null.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

class DranoLorRoomWrapper : BaseBean() {
  var room: DranoLorRoom? = null
}
