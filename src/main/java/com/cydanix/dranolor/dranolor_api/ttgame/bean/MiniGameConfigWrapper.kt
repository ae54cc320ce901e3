package com.cydanix.dranolor.dranolor_api.ttgame.bean

import lib.core.base.model.bean.BaseBean

data class MiniGameConfigWrapper(
    val mini_game_config: MiniGameConfig?
): BaseBean()
