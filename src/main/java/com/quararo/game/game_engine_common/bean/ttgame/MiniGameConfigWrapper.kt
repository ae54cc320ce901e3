/*
 * Data holder that wraps an optional MiniGameConfig so it can travel as a BaseBean.
 */
package com.quararo.game.game_engine_common.bean.ttgame

import com.cydanix.dranolor.dranolor_api.ttgame.bean.MiniGameConfig
import com.daltavia.core.common.bean.BaseBean

data class MiniGameConfigWrapper(
    val mini_game_config: MiniGameConfig?
) : BaseBean()
