package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * The extra data the server attaches to a living room of the moments feed (room.ext): the room's
 * game card, whose tag type name the friend-living strip shows before the room title.
 */
class MomentLiveExtBean : BaseBean() {
    var game_card: GameCard? = null

    class GameCard : BaseBean() {
        var tag_type_name: String? = null
    }
}
