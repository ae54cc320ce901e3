/*
 * Pairs a stage string with a GameStateData payload for that stage.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.daltavia.core.common.bean.BaseBean

class GameStageBean : BaseBean() {
    var stage: String? = null
    var data: GameStateData? = null
}
