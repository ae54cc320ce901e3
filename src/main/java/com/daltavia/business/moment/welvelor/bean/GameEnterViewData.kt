/*
 * Bundles a hall item, its session and a background resource for an enter view.
 */
package com.daltavia.business.moment.welvelor.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class GameEnterViewData : BaseBean() {
    var session_id: String? = null
    var item: GameHallItemBean? = null
    var bg_res: Int? = null
    var is_show = false
    var game_try: Int? = 0
}
