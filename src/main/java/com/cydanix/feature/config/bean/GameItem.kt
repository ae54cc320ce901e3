package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A car queue game. */
class GameItem : BaseBean() {
    var game_name: String? = null
}
