/*
 * Describes one mic seat in a game room. An empty or null user_id marks the seat as unoccupied.
 */
package com.daltavia.business.moment.welvelor.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class GameSeatItem : BaseBean() {
    var mic_index: Int? = null
    var user_id: String? = null
    var user_sex = 0
    var user_name: String? = null
    var user_avatar: String? = null
    var user_frame: String? = null
}
