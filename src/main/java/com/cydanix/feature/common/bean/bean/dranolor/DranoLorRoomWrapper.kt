/*
 * Bean holding a single optional DranoLorRoom, null until assigned.
 */
package com.cydanix.feature.common.bean.bean.dranolor

import com.daltavia.core.common.bean.BaseBean

class DranoLorRoomWrapper : BaseBean() {
    var room: DranoLorRoom? = null
}
