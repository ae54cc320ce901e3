/*
 * Holds a MiniGameConfig under the property name mini_game_config.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.daltavia.core.common.bean.BaseBean

data class MiniGameConfigWrapper(
    val mini_game_config: MiniGameConfig?
): BaseBean()
