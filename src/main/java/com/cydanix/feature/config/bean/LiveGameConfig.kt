package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** The games offered in live rooms (live_game_config). */
class LiveGameConfig : BaseBean() {
    var game_list: List<GameInfoBean>? = null
}
