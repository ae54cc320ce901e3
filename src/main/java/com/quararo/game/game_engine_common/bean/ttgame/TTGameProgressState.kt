package com.quararo.game.game_engine_common.bean.ttgame

import com.daltavia.core.common.bean.BaseBean

/**
 * 游戏进度状态
 */
class TTGameProgressState(
    var state: Int,
    var progress: Float,
    var error: String? = null
) : BaseBean()
