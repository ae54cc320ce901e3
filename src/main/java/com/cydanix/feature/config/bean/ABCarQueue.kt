/*
 * Combines optional area and game item lists with a switch that defaults to false.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABCarQueue : BaseBean() {
    var area_list: List<AreaItem>? = null
    var game_list: List<GameItem>? = null
    var is_switch_on = false
}
