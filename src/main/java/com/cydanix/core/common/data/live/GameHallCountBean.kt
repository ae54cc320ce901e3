package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * The game hall's players as the play-together page shows them: up to three avatars and how many play.
 */
class GameHallCountBean : BaseBean() {
    var avatar_list: List<String>? = null
    var lobby_members_count: Int? = null
}
