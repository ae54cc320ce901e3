/*
 * Open base bean for room messages, carrying a member that stays null until assigned.
 */
package com.alrivio.core.common.data.live

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

open class DranoLorRoomMsgCommon : BaseBean(){
    var member:DranoLorMember? = null
}
