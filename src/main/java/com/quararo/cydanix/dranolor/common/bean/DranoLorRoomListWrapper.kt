/*
 * One batch of rooms, with has_more telling whether more follow.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

class DranoLorRoomListWrapper : BaseBean() {
  var has_more = false
  var list: List<DranoLorRoom>? = null
}
