package com.daltavia.business.moment.bean

import com.cydanix.core.common.data.live.GameHallCountBean
import com.daltavia.core.common.bean.BaseBean

/**
 * The play-together page's game entries and the game hall's players.
 */
class MomentGameTabsWrapper : BaseBean() {
    var game_entry_list: List<MomentTopEnterBean>? = null
    var lobby_result: GameHallCountBean? = null
}
