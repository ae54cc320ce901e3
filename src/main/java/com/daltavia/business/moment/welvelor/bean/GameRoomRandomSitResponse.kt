/*
 * Returns the room id picked for a random seat.
 */
package com.daltavia.business.moment.welvelor.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class GameRoomRandomSitResponse : BaseBean() {
    var room_id: Int? = null
}
