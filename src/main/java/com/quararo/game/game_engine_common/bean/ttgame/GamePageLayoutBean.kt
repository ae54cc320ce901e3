package com.quararo.game.game_engine_common.bean.ttgame

import com.daltavia.core.common.bean.BaseBean

/**
 * A web game's page layout change: its type ("preparing", "gaming", ...) goes to the room's game overlay.
 */
class GamePageLayoutBean : BaseBean() {
    var type: String? = null
}
