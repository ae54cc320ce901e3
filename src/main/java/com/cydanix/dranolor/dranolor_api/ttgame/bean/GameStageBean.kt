package com.cydanix.dranolor.dranolor_api.ttgame.bean

import lib.core.base.model.bean.BaseBean

class GameStageBean : BaseBean() {
    var stage: String? = null
    var data: GameStateData? = null
}
