/*
 * Bundles a game room, its session and a background URL for an enter view.
 */
package com.daltavia.business.moment.welvelor.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class GameRoomEnterViewData : BaseBean() {
    var session_id: String? = null
    var item: GameRoomItemBean? = null
    var bg_url: String? = null
    var is_show = false
    var game_try: Int? = 0
}
