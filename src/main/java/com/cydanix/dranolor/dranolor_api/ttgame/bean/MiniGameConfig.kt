package com.cydanix.dranolor.dranolor_api.ttgame.bean

import lib.core.base.model.bean.BaseBean

data class MiniGameConfig(
    val games: List<Game>?,
    val serverUrl: String?
): BaseBean()
