/*
 * Wraps one optional RoomInfo as the data of a room card.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean
import com.cydanix.core.common.data.zalvonor.ZalvonorMsgBean.RoomInfo

/**
 * 房间卡片数据
 */
class LiveInfoBean : BaseBean() {
    var room: RoomInfo? = null
}
